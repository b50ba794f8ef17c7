// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package kawa.lib;

/** Scheme's string procedures. */
public class strings {
    public static String stringAppend(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
