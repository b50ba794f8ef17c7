// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/** Where match leaves an accepted call: its arguments, the procedure and the arity code pc. */
public class CallContext {
    public Object value1;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object[] values;
    public ModuleMethod proc;
    public int pc;
}
