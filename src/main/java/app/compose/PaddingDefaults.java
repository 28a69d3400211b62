/*
 * Shared float padding constants: the larger is 16 and the smaller is 12.
 */
package app.compose;

public abstract class PaddingDefaults {
    public static final float LARGE_PADDING = 16;
    public static final float SMALL_PADDING = 12;
}
