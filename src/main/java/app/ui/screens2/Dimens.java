/*
 * Two spacing constants stored as floats: large is 12 and small is 8.
 */
package app.ui.screens2;

public abstract class Dimens {

    public static final float largeSpacing;
    public static final float smallSpacing;

    static {
        largeSpacing = 12;
        smallSpacing = 8;
    }
}
