/*
 * Three shared float sizes set once at class load: small 16, medium 20, large 24.
 */
package app.checkout;

public abstract class ButtonDimensions {
    public static final float medium;
    public static final float small;
    public static final float large;

    static {
        medium = 20;
        small = 16;
        large = 24;
    }
}
