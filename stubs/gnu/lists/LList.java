// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package gnu.lists;

import java.util.AbstractList;

/** A fixed list of values. */
public class LList extends AbstractList<Object> {
    private final Object[] items;

    private LList(Object... items) {
        this.items = items;
    }

    public static LList list2(Object first, Object second) {
        return new LList(first, second);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
