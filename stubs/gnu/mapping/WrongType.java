// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.mapping;

/** An argument of the wrong type: the procedure's name, the argument's position and its value. */
public class WrongType extends IllegalArgumentException {
    public WrongType(ClassCastException cause, String procname, int position, Object value) {
        super("Argument #" + position + " (" + value + ") to '" + procname + "' has the wrong type", cause);
    }
}
