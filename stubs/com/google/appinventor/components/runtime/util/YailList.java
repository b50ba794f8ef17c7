// Stand-in for the App Inventor host that loads these extensions (no registry serves it): only what the project uses.
package com.google.appinventor.components.runtime.util;

import java.util.Arrays;
import java.util.List;

/**
 * A list of the blocks language. As in App Inventor, get(0) is the list header and the items are
 * get(1) to get(size()); getObject(i) reads the items from 0.
 */
public class YailList {
    private static final String HEADER = "*list*";

    private final Object[] items;

    private YailList(Object[] items) {
        this.items = items;
    }

    public static YailList makeList(List<?> items) {
        return new YailList(items.toArray());
    }

    public static YailList makeList(Object[] items) {
        return new YailList(items.clone());
    }

    public Object get(int index) {
        return index == 0 ? HEADER : items[index - 1];
    }

    public int size() {
        return items.length;
    }

    public Object getObject(int index) {
        return items[index];
    }

    public Object[] toArray() {
        return items.clone();
    }

    public boolean contains(Object item) {
        return Arrays.asList(items).contains(item);
    }

    public String[] toStringArray() {
        String[] strings = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            strings[i] = String.valueOf(items[i]);
        }
        return strings;
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
