/*
 * Holds one static x2_2, built once at class load from a DefaultValueFactory created with 14.
 * ShapeDefaults does the same with 15.
 */
package requests;

import defaults.DefaultValueFactory;

import s1.x2_2;

public abstract class ThemeDefaults {
    public static final x2_2 defaults;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(14);
        defaults = new x2_2(factory);
    }
}
