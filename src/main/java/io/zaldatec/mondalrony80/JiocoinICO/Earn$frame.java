/*
 * Routes calls made through selector-numbered ModuleMethod objects to methods of the Earn instance
 * held in $main, or to static methods on Earn and Earn$frame0. For each arity, a match method
 * checks the arguments for a selector, stores them in the CallContext with the method in proc and
 * a pc value, and returns 0. If a type test fails, it returns a negative code instead. The apply
 * method for the same arity switches on the same selector, casts the arguments where needed and
 * calls the target, turning void results into Values.empty and boolean results into Boolean.TRUE
 * or Boolean.FALSE. Selectors that are not listed go to ModuleBody's own implementation in every
 * method.
 */
package io.zaldatec.mondalrony80.JiocoinICO;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Keeps no state but $main. The selector lists in each match method and its apply method must stay
 * in step, because a selector missing from either one falls through to the ModuleBody default
 * instead of reaching its target.
 */
public class Earn$frame extends ModuleBody {
    /**
     * Receiver of every instance-method selector. It is read on each such apply call but never
     * assigned in this class, so it must be set before those calls or they throw
     * NullPointerException. The static targets (113, 115, 1654, 1685, 1694, 47, 56, 85, 86) do not
     * use it.
     */
    Earn $main;

    /**
     * Accepts one-argument calls. Selectors 12, 14 and 21 test the argument's type first, and
     * every other listed selector stores any object, including null, without checking.
     */
    @Override
    public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
        int i = moduleMethod.selector;
        // Selectors are compared by value only, so the order of the if chain and the nested
        // switches does not matter, and every accepted value leads to the same three stores.
        if (i == 9) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            // pc is set to the number of stored arguments in the fixed-arity methods (1 here, 2 in
            // match2, 4 in match4). It is 5 in matchN, where the whole array is stored.
            callContext.pc = 1;
            return 0;
        } else if (i == 10) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 12) {
            // null fails instanceof, so a null argument is rejected here with the code below
            // rather than being stored.
            if (!(object instanceof Symbol)) {
                // Returned instead of 0 when the first argument has the wrong type. match2 and
                // match4 use this same value for the first position and one more for each later
                // position (-786430, -786429, -786428).
                return -786431;
            }
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 14) {
            if (!(object instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 19) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 20) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 21) {
            // Only an Earn instance is accepted for selector 21. Any other object, or null, gets
            // the first-position code.
            if (!(object instanceof Earn)) {
                return -786431;
            }
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 907) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 908) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 1033) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 1640) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i == 1654) {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        } else if (i != 1676) {
            switch (i) {
                case 113:
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                case 115:
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                case 129:
                    callContext.value1 = object;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                default:
                    switch (i) {
                        case 1682:
                            callContext.value1 = object;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                        case 1685:
                            callContext.value1 = object;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                        case 1686:
                            callContext.value1 = object;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                        default:
                            switch (i) {
                                case 1690:
                                    callContext.value1 = object;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 1;
                                    return 0;
                                case 1694:
                                    callContext.value1 = object;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 1;
                                    return 0;
                                case 1695:
                                    callContext.value1 = object;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 1;
                                    return 0;
                                default:
                                    // Any selector not listed above goes to ModuleBody, so a new
                                    // one-argument selector needs a case both here and in apply1.
                                    return super.match1(moduleMethod, object, callContext);
                            }
                    }
            }
        } else {
            callContext.value1 = object;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
    }

    /**
     * Accepts two-argument calls. For 11, 12 and 15, only the first argument must be a Symbol, and
     * the second is stored unchecked. Selector 12 also appears in match1, so
     * lookup-in-form-environment accepts either one or two arguments.
     */
    @Override
    public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
        int i = moduleMethod.selector;
        if (i == 11) {
            if (!(object instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = object;
            callContext.value2 = object2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        } else if (i == 12) {
            if (!(object instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = object;
            callContext.value2 = object2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        } else if (i == 15) {
            if (!(object instanceof Symbol)) {
                return -786431;
            }
            callContext.value1 = object;
            callContext.value2 = object2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        } else if (i != 16) {
            switch (i) {
                case 18:
                    callContext.value1 = object;
                    callContext.value2 = object2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                case 24:
                    callContext.value1 = object;
                    callContext.value2 = object2;
                    callContext.proc = moduleMethod;
                    callContext.pc = 2;
                    return 0;
                default:
                    switch (i) {
                        case 1133:
                            callContext.value1 = object;
                            callContext.value2 = object2;
                            callContext.proc = moduleMethod;
                            callContext.pc = 2;
                            return 0;
                        case 1637:
                            callContext.value1 = object;
                            callContext.value2 = object2;
                            callContext.proc = moduleMethod;
                            callContext.pc = 2;
                            return 0;
                        case 1649:
                            callContext.value1 = object;
                            callContext.value2 = object2;
                            callContext.proc = moduleMethod;
                            callContext.pc = 2;
                            return 0;
                        default:
                            switch (i) {
                                case 1655:
                                    callContext.value1 = object;
                                    callContext.value2 = object2;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 2;
                                    return 0;
                                case 1679:
                                    callContext.value1 = object;
                                    callContext.value2 = object2;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 2;
                                    return 0;
                                case 1687:
                                    callContext.value1 = object;
                                    callContext.value2 = object2;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 2;
                                    return 0;
                                case 1693:
                                    callContext.value1 = object;
                                    callContext.value2 = object2;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 2;
                                    return 0;
                                default:
                                    // Unlisted two-argument selectors are handed to ModuleBody.
                                    return super.match2(moduleMethod, object, object2, callContext);
                            }
                    }
            }
        } else {
            callContext.value1 = object;
            callContext.value2 = object2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        }
    }

    /**
     * Accepts four-argument calls. 17, 85 and 86 store all four values unchecked. 22 requires
     * Earn, Component, String, String in that order. 23 checks only the first three and stores the
     * fourth as it is.
     */
    @Override
    public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
        int i = moduleMethod.selector;
        // The tests are nested negations: 17 is the outermost else at the end, 22 and 23 are the
        // middle else branches, and 85 and 86 are the innermost tests.
        if (i != 17) {
            if (i != 22) {
                if (i != 23) {
                    if (i == 85) {
                        callContext.value1 = object;
                        callContext.value2 = object2;
                        callContext.value3 = object3;
                        callContext.value4 = object4;
                        callContext.proc = moduleMethod;
                        callContext.pc = 4;
                        return 0;
                    } else if (i != 86) {
                        return super.match4(moduleMethod, object, object2, object3, object4, callContext);
                    } else {
                        callContext.value1 = object;
                        callContext.value2 = object2;
                        callContext.value3 = object3;
                        callContext.value4 = object4;
                        callContext.proc = moduleMethod;
                        callContext.pc = 4;
                        return 0;
                    }
                } else if (!(object instanceof Earn)) {
                    return -786431;
                } else {
                    callContext.value1 = object;
                    // Checks run left to right after value1 is already written, so a failed check
                    // can leave the context partly filled. The context is only complete when 0
                    // comes back.
                    if (!(object2 instanceof Component)) {
                        return -786430;
                    }
                    callContext.value2 = object2;
                    // A wrong third argument returns the third-position code, so the caller can
                    // tell which argument failed.
                    if (!(object3 instanceof String)) {
                        return -786429;
                    }
                    callContext.value3 = object3;
                    callContext.value4 = object4;
                    callContext.proc = moduleMethod;
                    callContext.pc = 4;
                    return 0;
                }
            } else if (!(object instanceof Earn)) {
                return -786431;
            } else {
                callContext.value1 = object;
                if (!(object2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                // Only selector 22 type-checks the fourth argument. For 23, any object is stored.
                if (!(object4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            }
        } else {
            callContext.value1 = object;
            callContext.value2 = object2;
            callContext.value3 = object3;
            callContext.value4 = object4;
            callContext.proc = moduleMethod;
            callContext.pc = 4;
            return 0;
        }
    }

    /**
     * Only selectors 47 and 56 are accepted as variable-length calls. The array is stored as it
     * is, with no check on its length or contents, and pc becomes 5 with the arguments left in
     * values rather than value1..value4.
     */
    @Override
    public int matchN(ModuleMethod moduleMethod, Object[] objArr, CallContext callContext) {
        int i = moduleMethod.selector;
        if (i == 47 || i == 56) {
            callContext.values = objArr;
            callContext.proc = moduleMethod;
            callContext.pc = 5;
            return 0;
        }
        return super.matchN(moduleMethod, objArr, callContext);
    }

    /**
     * Runs the one-argument target for a selector. 113, 115, 1685 and 1694 call static methods on
     * Earn, 1654 calls Earn$frame0, and the rest call methods on $main.
     */
    @Override
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                // Value-returning targets are passed back unchanged. Void ones, as in case 10,
                // yield Values.empty.
                return this.$main.getSimpleName(obj);
            case 10:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 12: {
                Symbol symbol;
                try {
                    // A failed cast is rethrown as WrongType, wrapping the ClassCastException with
                    // the name lookup-in-form-environment and position 1. A null argument passes
                    // the cast and reaches lookupInFormEnvironment.
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 14: {
                Symbol symbol;
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
                }
                // The boolean result is boxed to the shared Boolean.TRUE or Boolean.FALSE
                // constant.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 19:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 20:
                this.$main.sendError(obj);
                return Values.empty;
            case 21:
                this.$main.processException(obj);
                return Values.empty;
            case 113:
                // Static call with no use of $main, so it works even when $main is unset.
                return Earn.lambda90proc(obj);
            case 115:
                return Earn.lambda93proc(obj);
            case 129:
                return this.$main.Earn$PermissionGranted(obj);
            case 907:
                return this.$main.Payment_QR$ProgressChanged(obj);
            case 908:
                return this.$main.Payment_QR$PageLoaded(obj);
            case 1033:
                return this.$main.Switch1$Clicked(obj);
            case 1640:
                return this.$main.Dialogs1$AfterMessageSelection(obj);
            case 1654:
                // Delegates to a static method on Earn$frame0 rather than to $main.
                return Earn$frame0.callComponentMethod(obj);
            case 1676:
                return this.$main.QR_Scanner$AfterScan(obj);
            case 1682:
                return this.$main.Stake_List$Click(obj);
            case 1685:
                return Earn.lambda1626proc(obj);
            case 1686:
                return this.$main.Stake_History$TagList(obj);
            case 1690:
                return this.$main.Withdraw_List$Click(obj);
            case 1694:
                return Earn.lambda1631proc(obj);
            case 1695:
                return this.$main.Withdraw_History$TagList(obj);
            default:
                // Selectors not listed above fall back to ModuleBody.
                return super.apply1(moduleMethod, obj);
        }
    }

    /**
     * Runs two-argument targets. 11, 12 and 15 cast the first argument to Symbol and pass the
     * second unchanged, while the other selectors pass both arguments uncast. 11, 15, 16 and 18
     * return Values.empty, and the rest return whatever the target returns.
     */
    @Override
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        int i = moduleMethod.selector;
        if (i == 11) {
            Symbol symbol;
            try {
                symbol = (Symbol) obj;
            } catch (ClassCastException e) {
                throw new WrongType(e, "add-to-form-environment", 1, obj);
            }
            this.$main.addToFormEnvironment(symbol, obj2);
            return Values.empty;
        } else if (i == 12) {
            Symbol symbol;
            try {
                symbol = (Symbol) obj;
            } catch (ClassCastException e) {
                throw new WrongType(e, "lookup-in-form-environment", 1, obj);
            }
            // The two-argument lookup passes obj2 to the two-parameter lookupInFormEnvironment,
            // separate from the one-argument call in apply1.
            return this.$main.lookupInFormEnvironment(symbol, obj2);
        } else if (i == 15) {
            Symbol symbol;
            try {
                symbol = (Symbol) obj;
            } catch (ClassCastException e) {
                // The WrongType names add-to-global-var-environment and position 1, matching the
                // call made below.
                throw new WrongType(e, "add-to-global-var-environment", 1, obj);
            }
            this.$main.addToGlobalVarEnvironment(symbol, obj2);
            return Values.empty;
        } else {
            // None of the selectors in this switch cast their arguments.
            switch (i) {
                case 16:
                    this.$main.addToEvents(obj, obj2);
                    return Values.empty;
                case 18:
                    this.$main.addToGlobalVars(obj, obj2);
                    return Values.empty;
                case 24:
                    // The handler lookup's result is returned as it is.
                    return this.$main.lookupHandler(obj, obj2);
                case 1133:
                    return this.$main.Tab_Layout1_copy$TabItemSelected(obj, obj2);
                case 1637:
                    return this.$main.Plans_Data$GotValue(obj, obj2);
                case 1649:
                    return this.$main.DaffyMenu1$ItemSelected(obj, obj2);
                case 1655:
                    return this.$main.User_Data$GotValue(obj, obj2);
                case 1679:
                    return this.$main.Admin$GotValue(obj, obj2);
                case 1687:
                    return this.$main.Stake_History$GotValue(obj, obj2);
                case 1693:
                    return this.$main.Withdraw_History$GotValue(obj, obj2);
                default:
                    // Unlisted two-argument selectors go to ModuleBody.
                    return super.apply2(moduleMethod, obj, obj2);
            }
        }
    }

    /**
     * Runs four-argument targets. 17 passes all four arguments to addToComponents, 22 and 23 cast
     * to the parameter types of dispatchEvent or dispatchGenericEvent, and 85 and 86 call static
     * Earn methods.
     */
    @Override
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        int i = moduleMethod.selector;
        if (i == 17) {
            this.$main.addToComponents(obj, obj2, obj3, obj4);
            return Values.empty;
        } else if (i != 22) {
            // Stays false unless selector 23 finds a third argument other than Boolean.FALSE.
            boolean notAlreadyHandled = false;
            if (i == 23) {
                Component component;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    // Each cast names dispatchGenericEvent and the 1-based position that failed.
                    throw new WrongType(e, "dispatchGenericEvent", 1, obj);
                }
                String eventName;
                try {
                    eventName = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
                }
                // The comparison is by identity, so only the Boolean.FALSE instance leaves the
                // flag false. For example, obj3 = Boolean.TRUE, null or "x" all set it true, and
                // so does a separately constructed false Boolean.
                if (obj3 != Boolean.FALSE) {
                    notAlreadyHandled = true;
                }
                Object[] args;
                try {
                    // The fourth argument must be a real Object[], so a list or other sequence
                    // fails with position 4. A null passes the cast.
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
                }
                // The generic dispatch is void, so the caller gets Values.empty.
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            } else if (i != 85) {
                if (i != 86) {
                    // Any selector other than 17, 22, 23, 85 or 86 reaches ModuleBody.
                    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
                }
                // Selector 86. Selector 85 takes the else branch below.
                return Earn.lambda63(obj, obj2, obj3, obj4);
            } else {
                return Earn.lambda61(obj, obj2, obj3, obj4);
            }
        } else {
            // Selector 22. The casts run in parameter order, so if two arguments are wrong, only
            // the earlier position is reported.
            Component component;
            try {
                component = (Component) obj;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 1, obj);
            }
            String componentName;
            try {
                componentName = (String) obj2;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 2, obj2);
            }
            String eventName;
            try {
                eventName = (String) obj3;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 3, obj3);
            }
            Object[] args;
            try {
                args = (Object[]) obj4;
            } catch (ClassCastException e) {
                throw new WrongType(e, "dispatchEvent", 4, obj4);
            }
            // dispatchEvent's boolean result is boxed to a Boolean constant.
            return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
        }
    }

    /**
     * Handles only 47 and 56, each passing exactly the first six array slots to a static Earn
     * method. An array shorter than six throws ArrayIndexOutOfBoundsException, and later slots are
     * ignored; for example, a seven-element array drops objArr[6].
     */
    @Override
    public Object applyN(ModuleMethod moduleMethod, Object[] objArr) throws Throwable {
        int i = moduleMethod.selector;
        if (i == 47) {
            return Earn.lambda15(objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5]);
        }
        // Anything other than 47 or 56 goes to ModuleBody.
        if (i != 56) {
            return super.applyN(moduleMethod, objArr);
        }
        // Selector 56 uses the same six-slot unpacking as 47, but calls lambda25.
        return Earn.lambda25(objArr[0], objArr[1], objArr[2], objArr[3], objArr[4], objArr[5]);
    }
}
