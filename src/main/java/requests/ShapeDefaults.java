/*
 * Holds one static x2_2, built once at class load from a DefaultValueFactory created with 15.
 * ThemeDefaults does the same with 14.
 */
package requests;

import defaults.DefaultValueFactory;

import s1.x2_2;

public abstract class ShapeDefaults {
    public static final x2_2 defaults;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(15);
        defaults = new x2_2(factory);
    }
}
