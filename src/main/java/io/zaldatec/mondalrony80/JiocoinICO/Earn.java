/*
 * Starts the Earn screen and runs its procedures through one Earn$frame. onCreate binds each
 * selector in PROCEDURES under its name in the form environment. It queues the DaffyMenu1
 * component and its ItemSelected event, then runs four creation phases in order: build the
 * components, register their events, evaluate the global variables, and run the after-creation
 * work. A component event comes back through dispatchEvent. That method finds the handler bound as
 * Component$Event and runs it only when the component bound under that name is the very object
 * that raised the event. Errors during creation or in a handler reach processException, which logs
 * the message and shows it as a toast.
 */
package io.zaldatec.mondalrony80.JiocoinICO;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;
import com.zalririo.daffymenu.DaffyMenu;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Earn screen. Its procedures run through Earn$frame by selector, bound in the form environment
 * under their names. The screen's blocks are not in this project, so its event handlers and lambdas
 * are here with the arity the frame calls and do nothing.
 */
public class Earn extends Form {
    // Literals that Earn$frame0 reads; their values are not in the sources, so they are plain symbols.
    static final Symbol Lit73 = Symbol.valueOf("Lit73");
    static final Symbol Lit88 = Symbol.valueOf("Lit88");
    static final Symbol Lit94 = Symbol.valueOf("Lit94");
    static final Symbol Lit98 = Symbol.valueOf("Lit98");
    static final Symbol Lit102 = Symbol.valueOf("Lit102");
    static final Symbol Lit224 = Symbol.valueOf("Lit224");
    static final Symbol Lit226 = Symbol.valueOf("Lit226");
    static final Symbol Lit335 = Symbol.valueOf("Lit335");
    static final Symbol Lit336 = Symbol.valueOf("Lit336");
    static final Symbol Lit3595 = Symbol.valueOf("Lit3595");
    static final Symbol Lit3931 = Symbol.valueOf("Lit3931");
    // The argument types of the comparisons in Earn$frame0.
    private static final Symbol NUMBER = Symbol.valueOf("number");
    /**
     * Each of these is a separate two-item list (number number) with the same contents, one per
     * comparison in the frame.
     */
    static final LList Lit3920 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3921 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3922 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3923 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3924 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3925 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3926 = LList.list2(NUMBER, NUMBER);
    static final LList Lit3927 = LList.list2(NUMBER, NUMBER);

    // Earn$frame's procedures: selector and name; an event handler's name is Component$Event.
    private static final Object[][] PROCEDURES = {
        {9, "get-simple-name"}, {10, "android-log-form"}, {11, "add-to-form-environment"},
        {12, "lookup-in-form-environment"}, {14, "is-bound-in-form-environment"},
        {15, "add-to-global-var-environment"}, {16, "add-to-events"}, {17, "add-to-components"},
        {18, "add-to-global-vars"}, {19, "add-to-form-do-after-creation"}, {20, "send-error"},
        {21, "process-exception"}, {22, "dispatchEvent"}, {23, "dispatchGenericEvent"}, {24, "lookup-handler"},
        {47, "lambda15"}, {56, "lambda25"}, {85, "lambda61"}, {86, "lambda63"}, {113, "lambda90proc"},
        {115, "lambda93proc"}, {1654, "callComponentMethod"}, {1685, "lambda1626proc"}, {1694, "lambda1631proc"},
        {129, "Earn$PermissionGranted"}, {907, "Payment_QR$ProgressChanged"}, {908, "Payment_QR$PageLoaded"},
        {1033, "Switch1$Clicked"}, {1133, "Tab_Layout1_copy$TabItemSelected"}, {1637, "Plans_Data$GotValue"},
        {1640, "Dialogs1$AfterMessageSelection"}, {1649, "DaffyMenu1$ItemSelected"}, {1655, "User_Data$GotValue"},
        {1676, "QR_Scanner$AfterScan"}, {1679, "Admin$GotValue"}, {1682, "Stake_List$Click"},
        {1686, "Stake_History$TagList"}, {1687, "Stake_History$GotValue"}, {1690, "Withdraw_List$Click"},
        {1693, "Withdraw_History$GotValue"}, {1695, "Withdraw_History$TagList"},
    };
    /**
     * Shared empty argument array for thunks that applyN calls with no arguments.
     */
    private static final Object[] NO_ARGS = {};

    /**
     * One frame per screen instance; onCreate sets its $main to this screen before any of its
     * procedures are bound or run.
     */
    private final Earn$frame frame = new Earn$frame();
    /**
     * Maps a name both to a procedure (from PROCEDURES) and to a component instance (from the
     * build phase); a component bound under a handler's name would replace it.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    /**
     * Global variables, filled in order by the globalVars phase of onCreate.
     */
    private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    // What creation runs: components to make, events to register, global variables to set, then other work.
    private final List<Object[]> components = new ArrayList<>();
    /**
     * Each row is {componentName, eventName}, registered only after every component exists.
     */
    private final List<Object[]> events = new ArrayList<>();
    /**
     * Each row is {name, value thunk}; the thunk runs once, and its result is what gets stored.
     */
    private final List<Object[]> globalVars = new ArrayList<>();
    /**
     * Thunks run last, after the global variables have values.
     */
    private final List<Object> afterCreation = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs the Form setup first; the runtime's form field is set next, before any component is
        // constructed below.
        super.onCreate(savedInstanceState);
        runtime.$Stthis$Mnform$St = this;
        frame.$main = this;
        // Binds each row as a ModuleMethod on the frame. For example, {1649,
        // "DaffyMenu1$ItemSelected"} binds that symbol to selector 1649, which is the name
        // lookupHandler builds for DaffyMenu1 and ItemSelected.
        for (Object[] procedure : PROCEDURES) {
            Symbol name = Symbol.valueOf((String) procedure[1]);
            addToFormEnvironment(name, new ModuleMethod(frame, (Integer) procedure[0], name, 0));
        }
        Symbol daffyMenu1 = Symbol.valueOf("DaffyMenu1");
        // Init is Boolean.FALSE, so the instanceof check in the build loop runs no init thunk for
        // this component.
        addToComponents(Symbol.valueOf("Earn"), DaffyMenu.class, daffyMenu1, Boolean.FALSE);
        addToEvents(daffyMenu1, Symbol.valueOf("ItemSelected"));
        // One try covers all four phases, so the first throw skips every later step, including
        // event registration if a constructor fails.
        try {
            for (Object[] component : components) {
                // Each type needs a public constructor taking a ComponentContainer. The instance
                // is bound under its component name, and that binding is what dispatchEvent
                // compares against the event's source.
                addToFormEnvironment((Symbol) component[2], ((Class<?>) component[1]).getConstructor(ComponentContainer.class).newInstance(this));
                if (component[3] instanceof ModuleMethod) {
                    ((ModuleMethod) component[3]).applyN(NO_ARGS);
                }
            }
            // Registers the names as text (Symbol.toString) so that EventDispatcher routes these
            // events back to this form.
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            // Thunks run in list order, so a later one can read an earlier variable through
            // lookupInGlobalVarEnvironment, but not the other way round.
            for (Object[] globalVar : globalVars) {
                addToGlobalVarEnvironment((Symbol) globalVar[0], ((ModuleMethod) globalVar[1]).applyN(NO_ARGS));
            }
            for (Object work : afterCreation) {
                ((ModuleMethod) work).applyN(NO_ARGS);
            }
        } catch (Throwable e) {
            // Only the exception's message is shown, and creation stops here.
            processException(e);
        }
    }

    public void addToFormEnvironment(Symbol name, Object value) {
        // A second put under the same name replaces the first binding.
        formEnvironment.put(name, value);
    }

    public Object lookupInFormEnvironment(Symbol name) {
        // Defaults to Boolean.FALSE, so a missing name and a name bound to false look the same;
        // isBoundInFormEnvironment tells them apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    @Override
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // The default is returned only when the key is absent; a key mapped to null yields null.
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    @Override
    public Object lookupInGlobalVarEnvironment(Symbol name, Object defaultValue) {
        // Same rule as the form environment: the default applies only to names that were never
        // added.
        return globalVarEnvironment.getOrDefault(name, defaultValue);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Queued for onCreate; events added after creation are never registered.
        events.add(new Object[] {componentName, eventName});
    }

    public void addToComponents(Object containerName, Object componentType, Object componentName, Object init) {
        // Row order is construction order in onCreate.
        components.add(new Object[] {containerName, componentType, componentName, init});
    }

    public void addToGlobalVars(Object name, Object valueThunk) {
        globalVars.add(new Object[] {name, valueThunk});
    }

    public void addToFormDoAfterCreation(Object thunk) {
        afterCreation.add(thunk);
    }

    public Object lookupHandler(Object componentName, Object eventName) {
        // Builds the handler name from both parts, e.g. DaffyMenu1 and ItemSelected give
        // DaffyMenu1$ItemSelected; an unbound name yields Boolean.FALSE.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    /** Runs the handler of the component bound under componentName; false when there is none. */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        Object handler = lookupHandler(componentName, eventName);
        // The identity check rejects an event from a component other than the one bound under that
        // name; a missing handler is Boolean.FALSE, not a ModuleMethod, so both cases return
        // false.
        if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || !(handler instanceof ModuleMethod)) {
            return false;
        }
        // call catches the handler's errors, so this returns true even when the handler throws.
        call((ModuleMethod) handler, args);
        return true;
    }

    /** Runs the handler for that event of any component of the component's type, if the screen has one. */
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // Looks up any$ plus the simple class name plus the event, e.g. a DaffyMenu raising
        // ItemSelected looks up any$DaffyMenu$ItemSelected.
        Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
        if (handler instanceof ModuleMethod) {
            // The handler receives the component and the notAlreadyHandled flag ahead of the
            // event's own arguments, e.g. two event arguments become an array of four.
            Object[] all = new Object[args.length + 2];
            all[0] = component;
            all[1] = notAlreadyHandled;
            System.arraycopy(args, 0, all, 2, args.length);
            call((ModuleMethod) handler, all);
        }
    }

    /**
     * Runs a handler and turns any Throwable into a toast instead of letting it reach the
     * dispatcher.
     */
    private void call(ModuleMethod handler, Object[] args) {
        try {
            handler.applyN(args);
        } catch (Throwable e) {
            processException(e);
        }
    }

    public Object getSimpleName(Object object) {
        // The class name without its package, e.g. DaffyMenu; a null argument throws
        // NullPointerException.
        return object.getClass().getSimpleName();
    }

    public void androidLogForm(Object message) {
        // String.valueOf means a null message logs as "null" rather than throwing.
        Log.i("YAIL", String.valueOf(message));
    }

    /** Reports an error on the screen and in the log. */
    public void sendError(Object error) {
        Log.e("Earn", String.valueOf(error));
        Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
    }

    public void processException(Object exception) {
        // A Throwable with no message reports "null", because sendError passes the value through
        // String.valueOf.
        sendError(exception instanceof Throwable ? ((Throwable) exception).getMessage() : exception);
    }

    // The screen's blocks, which are not in this project.
    public static Object lambda15(Object a, Object b, Object c, Object d, Object e, Object f) { return Values.empty; }
    public static Object lambda25(Object a, Object b, Object c, Object d, Object e, Object f) { return Values.empty; }
    public static Object lambda61(Object a, Object b, Object c, Object d) { return Values.empty; }
    public static Object lambda63(Object a, Object b, Object c, Object d) { return Values.empty; }
    public static Object lambda90proc(Object a) { return Values.empty; }
    public static Object lambda93proc(Object a) { return Values.empty; }
    public static Object lambda1626proc(Object a) { return Values.empty; }
    public static Object lambda1631proc(Object a) { return Values.empty; }
    public Object Earn$PermissionGranted(Object a) { return Values.empty; }
    public Object Payment_QR$ProgressChanged(Object a) { return Values.empty; }
    public Object Payment_QR$PageLoaded(Object a) { return Values.empty; }
    public Object Switch1$Clicked(Object a) { return Values.empty; }
    public Object Dialogs1$AfterMessageSelection(Object a) { return Values.empty; }
    public Object QR_Scanner$AfterScan(Object a) { return Values.empty; }
    public Object Stake_List$Click(Object a) { return Values.empty; }
    public Object Stake_History$TagList(Object a) { return Values.empty; }
    public Object Withdraw_List$Click(Object a) { return Values.empty; }
    public Object Withdraw_History$TagList(Object a) { return Values.empty; }
    public Object Tab_Layout1_copy$TabItemSelected(Object a, Object b) { return Values.empty; }
    public Object Plans_Data$GotValue(Object a, Object b) { return Values.empty; }
    public Object DaffyMenu1$ItemSelected(Object a, Object b) { return Values.empty; }
    public Object User_Data$GotValue(Object a, Object b) { return Values.empty; }
    public Object Admin$GotValue(Object a, Object b) { return Values.empty; }
    public Object Stake_History$GotValue(Object a, Object b) { return Values.empty; }
    public Object Withdraw_History$GotValue(Object a, Object b) { return Values.empty; }
}
