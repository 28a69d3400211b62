package app.compose;

public abstract class SizeDefaults {
    /**
     * Has the same value as PaddingDefaults.SMALL_PADDING but is a separate constant, so changing
     * one leaves the other unchanged.
     */
    public static final float ICON_SIZE = 12;
}
