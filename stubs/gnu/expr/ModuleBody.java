// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A frame of compiled procedures, each known by its ModuleMethod's selector. A frame overrides
 * match (accept the arguments into the CallContext, or refuse with a negative code) and apply (run
 * the procedure) for its selectors; for any other selector, match refuses and apply throws.
 */
public abstract class ModuleBody {
    /** The refusal for a selector that this frame does not know. */
    public static final int NO_MATCH = -1;

    public int match0(ModuleMethod proc, CallContext ctx) {
        return NO_MATCH;
    }

    public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
        return NO_MATCH;
    }

    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
        return NO_MATCH;
    }

    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
        return NO_MATCH;
    }

    public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
        return NO_MATCH;
    }

    public Object apply0(ModuleMethod proc) throws Throwable {
        throw unknown(proc, 0);
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        throw unknown(proc, 1);
    }

    public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
        throw unknown(proc, 2);
    }

    public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        throw unknown(proc, 4);
    }

    public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
        throw unknown(proc, args.length);
    }

    private IllegalArgumentException unknown(ModuleMethod proc, int count) {
        return new IllegalArgumentException(getClass().getSimpleName() + " has no procedure " + proc + " of " + count + " arguments");
    }
}
