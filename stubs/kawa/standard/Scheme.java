// Stand-in for Kawa, whose served releases lack the calling convention these frames use: only what the project uses.
package kawa.standard;

import gnu.kawa.functions.NumberCompare;

/** Scheme's numeric comparisons >= and <. */
public class Scheme {
    public static final NumberCompare numGEq = new NumberCompare(order -> order >= 0);
    public static final NumberCompare numLss = new NumberCompare(order -> order < 0);
}
