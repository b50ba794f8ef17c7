/*
 * Tests the Earn screen through its form environment. Components and procedures are looked up by
 * symbol, and procedures run as ModuleMethods through applyN. RecordingEarn logs what its
 * DaffyMenu1 ItemSelected handler receives. The band test drives the Earn$frame0 compare steps
 * directly once five global limits are bound. The last test binds a Target under Earn.Lit224 to
 * see what callComponentMethod calls on it.
 */
package io.zaldatec.mondalrony80.JiocoinICO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;
import com.zalririo.daffymenu.DaffyMenu;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {
    /** The screen, with its DaffyMenu1$ItemSelected block recording what it is called with. */
    public static class RecordingEarn extends Earn {
        final List<Object> picks = new ArrayList<>();

        @Override
        public Object DaffyMenu1$ItemSelected(Object id, Object item) {
            picks.add(Arrays.asList(id, item));
            // The pick is recorded before the super call, so it is kept even if the screen's own
            // block fails.
            return super.DaffyMenu1$ItemSelected(id, item);
        }
    }

    /** A component with the method that Earn$frame0.callComponentMethod names. */
    public static class Target implements Component {
        final List<Object> calls = new ArrayList<>();

        @Override
        public Form getDispatchDelegate() {
            return null;
        }

        /**
         * This has to be named Lit226, the name callComponentMethod uses; it receives the argument
         * and a text.
         */
        public void Lit226(Object value, String text) {
            calls.add(Arrays.asList(value, text));
        }
    }

    private RecordingEarn earn;

    @Before
    public void startScreen() {
        earn = Robolectric.buildActivity(RecordingEarn.class).setup().get();
    }

    private Object call(String procedure, Object... args) throws Throwable {
        // Procedures are bound in the form environment under their names, so one lookup followed
        // by applyN runs any of them with the given arguments.
        return ((ModuleMethod) earn.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
    }

    @Test
    public void pickInDaffyMenu1ReachesItsHandler() {
        DaffyMenu menu = (DaffyMenu) earn.lookupInFormEnvironment(Symbol.valueOf("DaffyMenu1"));
        menu.ItemSelected(2, "Withdraw");
        assertEquals(List.of(List.of(2, "Withdraw")), earn.picks);
        // Only the component bound to the registered name reaches its handler.
        assertFalse(EventDispatcher.dispatchEvent(new DaffyMenu(earn), "ItemSelected", 3, "Stake"));
        assertEquals(1, earn.picks.size());
    }

    @Test
    public void formEnvironmentThroughTheFrame() throws Throwable {
        Symbol name = Symbol.valueOf("balance");
        // The round trip goes through procedures only. An unbound name reports FALSE, adding binds
        // 42, lookup returns it, and a lookup with a default returns that default for a name that
        // was never bound.
        assertEquals(Boolean.FALSE, call("is-bound-in-form-environment", name));
        call("add-to-form-environment", name, 42);
        assertEquals(42, call("lookup-in-form-environment", name));
        assertEquals(Boolean.TRUE, call("is-bound-in-form-environment", name));
        assertEquals("none", call("lookup-in-form-environment", Symbol.valueOf("unbound"), "none"));

        ModuleMethod lookup = (ModuleMethod) earn.lookupInFormEnvironment(Symbol.valueOf("lookup-in-form-environment"));
        // match1 gets a String where a symbol is expected, and its return value is pinned as
        // shown; applying the method to the same argument throws WrongType.
        assertEquals(-786431, lookup.module.match1(lookup, "balance", new CallContext()));
        assertThrows(WrongType.class, () -> lookup.applyN(new Object[] {"balance"}));
    }

    @Test
    public void globalsFeedThePlanBands() throws Throwable {
        Earn$frame0 closure = new Earn$frame0();
        closure.$value = "25";
        // $value is set, but no limits are bound yet, so the first step raises YailRuntimeError.
        assertThrows(runtime.YailRuntimeError.class, () -> closure.compareStep1Method.applyN(new Object[0]));

        Symbol[] limits = {Earn.Lit73, Earn.Lit88, Earn.Lit94, Earn.Lit98, Earn.Lit102};
        for (int i = 0; i < limits.length; i++) {
            // Binds 10, 20, 30, 40 and 50 under the five limit symbols, as IntNum values.
            call("add-to-global-var-environment", limits[i], IntNum.make(10 * (i + 1)));
        }
        ModuleMethod[] steps = {closure.compareStep1Method, closure.compareStep2Method, closure.compareStep3Method,
                closure.compareStep4Method, closure.compareStep5Method, closure.compareStep6Method,
                closure.compareStep7Method, closure.compareStep8Method};
        // 25 lies in the band [20, 30): steps 3 and 4.
        boolean[] expected = {true, false, true, true, false, true, false, true};
        for (int i = 0; i < steps.length; i++) {
            // Each step runs with no arguments, and the step number goes into the failure message.
            assertEquals("step " + (i + 1), expected[i], steps[i].applyN(new Object[0]));
        }
    }

    @Test
    public void selector1654CallsTheComponentBoundUnderLit224() throws Throwable {
        // With nothing bound under Lit224, the call raises YailRuntimeError.
        assertThrows(runtime.YailRuntimeError.class, () -> call("callComponentMethod", "x"));
        Target target = new Target();
        call("add-to-form-environment", Earn.Lit224, target);
        call("callComponentMethod", 7);
        // 7 reaches Lit226, with an empty text as the second argument.
        assertEquals(List.of(List.of(7, "")), target.calls);
    }
}
