/*
 * Holds one shared s1.d0_2 built from DefaultStyleFactory.INSTANCE.
 */
package app.ui4;

public abstract class DefaultStyleLocal {
    public static final s1.d0_2 defaultStyleLocal = new s1.d0_2(DefaultStyleFactory.INSTANCE);
}
