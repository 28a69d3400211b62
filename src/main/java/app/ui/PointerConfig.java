/*
 * Holds edgeSlop, a float that a static initializer sets once to 30.
 */
package app.ui;

public abstract class PointerConfig {
    public static final float edgeSlop;

    static {
        edgeSlop = 30;
    }
}
