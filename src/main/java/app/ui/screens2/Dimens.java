package app.ui.screens2;

public abstract class Dimens {

    public static final float largeSpacing;
    public static final float smallSpacing;

    static {
        // (float)(float) 12 is just 12.0f; the repeated cast changes nothing.
        largeSpacing = (float) (float) 12;
        smallSpacing = (float) (float) 8;
    }
}
