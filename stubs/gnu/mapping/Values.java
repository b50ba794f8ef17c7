// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.mapping;

/** No values: what a procedure that returns nothing gives. */
public final class Values {
    public static final Values empty = new Values();

    private Values() {
    }
}
