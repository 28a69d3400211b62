/*
 * Holds one constant, a default elevation of 4, set during class initialization.
 */
package app.ui2;

public abstract class DefaultDimens {

    public static final float defaultElevation;

    static {
        defaultElevation = 4;
    }
}
