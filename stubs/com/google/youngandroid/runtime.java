// Stand-in for the compiled runtime of App Inventor's blocks language (YAIL), which no registry
// serves: only the members the project's screen calls.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import gnu.kawa.functions.NumberCompare;
import gnu.lists.LList;
import gnu.mapping.Symbol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class runtime {
    /** The value of a variable that has none. */
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    /** The screen that is running; a screen sets it when it is created. */
    public static Form $Stthis$Mnform$St;

    /** An error of the blocks, with its kind. */
    public static class YailRuntimeError extends RuntimeException {
        public final String errorType;

        public YailRuntimeError(String message, String errorType) {
            super(message);
            this.errorType = errorType;
        }
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return $Stthis$Mnform$St.lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        return $Stthis$Mnform$St.lookupInGlobalVarEnvironment(name, defaultValue);
    }

    /** Applies the primitive to the arguments, each made a number where its type says number. */
    public static Object callYailPrimitive(NumberCompare primitive, LList args, LList types, String name) {
        Object[] values = args.toArray();
        for (int i = 0; i < values.length; i++) {
            if ("number".equals(String.valueOf(types.get(i))) && !(values[i] instanceof Number)) {
                try {
                    values[i] = Double.valueOf(String.valueOf(values[i]).trim());
                } catch (NumberFormatException e) {
                    signalRuntimeError("The operation " + name + " cannot accept the arguments: " + getDisplayRepresentation(args), "Bad arguments to " + name);
                }
            }
        }
        return primitive.apply2(values[0], values[1]);
    }

    /** Calls the component's method of that name with the arguments. */
    public static Object callComponentTypeMethod(Object component, Object componentType, Object methodName, LList args, Object types) throws Throwable {
        if (!(component instanceof Component)) {
            signalRuntimeError("Cannot call " + componentType + "." + methodName + " on " + getDisplayRepresentation(component) + ": it is not a component", "Not a component");
        }
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(methodName.toString()) && method.getParameterCount() == args.size()) {
                try {
                    return method.invoke(component, args.toArray());
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        return signalRuntimeError(componentType + " has no method " + methodName + " of " + args.size() + " arguments", "No such method");
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static Object getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }
}
