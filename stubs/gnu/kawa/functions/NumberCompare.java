// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.kawa.functions;

import java.util.function.IntPredicate;

/** A comparison of two numbers, true for the orders (-1, 0, 1) that it accepts. */
public class NumberCompare {
    private final IntPredicate accepts;

    public NumberCompare(IntPredicate accepts) {
        this.accepts = accepts;
    }

    /** A value that is not a Number is a ClassCastException. */
    public boolean apply2(Object first, Object second) {
        double x = ((Number) first).doubleValue();
        double y = ((Number) second).doubleValue();
        return accepts.test(x < y ? -1 : x > y ? 1 : 0);
    }
}
