// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.expr;

/** A procedure of a frame: calling it runs the frame's apply of the same number of arguments. */
public class ModuleMethod {
    public final ModuleBody module;
    public final int selector;
    private final Object name;

    /** numArgs is Kawa's arity code, which this stand-in does not check. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    public Object applyN(Object[] args) throws Throwable {
        switch (args.length) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, args[0]);
            case 2:
                return module.apply2(this, args[0], args[1]);
            case 4:
                return module.apply4(this, args[0], args[1], args[2], args[3]);
            default:
                return module.applyN(this, args);
        }
    }

    @Override
    public String toString() {
        return name != null ? name.toString() : "#" + selector;
    }
}
