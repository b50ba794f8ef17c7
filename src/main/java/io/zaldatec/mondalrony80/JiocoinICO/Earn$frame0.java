/*
 * Holds one captured value and compares it against a ladder of global bounds, exposing each
 * comparison as a zero-argument procedure. Each compareStep method reads $value, looks up one
 * global variable in the current form environment, and returns the runtime's result of >= or < on
 * the two. Read together, the steps bound consecutive ranges: steps 1 and 2 give Lit73 <= value <
 * Lit88, steps 3 and 4 give Lit88 <= value < Lit94, and so on up to Lit102. apply0 and match0 map
 * the ModuleMethod selectors 1 to 8 back to the matching step, so $value must be set before any
 * step is called.
 */
package io.zaldatec.mondalrony80.JiocoinICO;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Earn$frame0 extends ModuleBody {
    /**
     * Every compareStep method reads this field; if it holds a java.lang.Package, the step raises
     * an "Unbound Variable" runtime error instead of comparing.
     */
    Object $value;
    /**
     * apply0 and match0 switch on the selector given to each ModuleMethod, so that number must
     * stay equal to the step it dispatches to.
     */
    final ModuleMethod compareStep1Method = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod compareStep2Method = new ModuleMethod(this, 2, null, 0);
    final ModuleMethod compareStep3Method = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod compareStep4Method = new ModuleMethod(this, 4, null, 0);
    final ModuleMethod compareStep5Method = new ModuleMethod(this, 5, null, 0);
    final ModuleMethod compareStep6Method = new ModuleMethod(this, 6, null, 0);
    final ModuleMethod compareStep7Method = new ModuleMethod(this, 7, null, 0);
    final ModuleMethod compareStep8Method = new ModuleMethod(this, 8, null, 0);

    /**
     * Static, so it does not use $value: it calls a component-type method on the component found
     * under Lit224, with obj and an empty string as the two arguments. obj gets the same Package
     * check as the compare steps.
     */
    public static Object callComponentMethod(Object obj) throws Throwable {
        return runtime.callComponentTypeMethod(runtime.lookupInCurrentFormEnvironment(Earn.Lit224), Earn.Lit335, Earn.Lit226, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit336), " is not bound in the current context"), "Unbound Variable") : obj, ""), Earn.Lit3931);
    }

    Object compareStep1() throws Throwable {
        Object obj = this.$value;
        // An unbound global falls back to the runtime's null value instead of failing the lookup,
        // and that value is what gets compared.
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit73, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3920, ">=");
    }

    Object compareStep2() throws Throwable {
        Object obj = this.$value;
        // This is the upper bound paired with step 1. If Lit73 holds 0 and Lit88 holds 10, a value
        // of 5 passes both steps 1 and 2.
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit88, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3921, "<");
    }

    Object compareStep3() throws Throwable {
        Object obj = this.$value;
        // This step reuses Lit88, the same bound step 2 uses. A value equal to it fails step 2 and
        // passes step 3, so the ranges meet without overlapping.
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit88, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3922, ">=");
    }

    Object compareStep4() throws Throwable {
        Object obj = this.$value;
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit94, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3923, "<");
    }

    Object compareStep5() throws Throwable {
        Object obj = this.$value;
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit94, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3924, ">=");
    }

    Object compareStep6() throws Throwable {
        Object obj = this.$value;
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit98, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3925, "<");
    }

    Object compareStep7() throws Throwable {
        Object obj = this.$value;
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit98, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3926, ">=");
    }

    Object compareStep8() throws Throwable {
        Object obj = this.$value;
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Earn.Lit3595), " is not bound in the current context"), "Unbound Variable") : obj, runtime.lookupGlobalVarInCurrentFormEnvironment(Earn.Lit102, runtime.$Stthe$Mnnull$Mnvalue$St)), Earn.Lit3927, "<");
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Any selector outside 1 to 8 is left to ModuleBody.
        switch (moduleMethod.selector) {
            case 1:
                return compareStep1();
            case 2:
                return compareStep2();
            case 3:
                return compareStep3();
            case 4:
                return compareStep4();
            case 5:
                return compareStep5();
            case 6:
                return compareStep6();
            case 7:
                return compareStep7();
            case 8:
                return compareStep8();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // A matching call records the procedure in the context with pc 0, and returning 0
                // reports the match.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
