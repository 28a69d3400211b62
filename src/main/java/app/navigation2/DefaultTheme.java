/*
 * Creates one shared theme value when the class initializes, wrapping a ComposeValueFactory.
 */
package app.navigation2;

import ui.theme.ComposeValueFactory;

public abstract class DefaultTheme {

    public static final s1.d0_2 theme;

    static {
        ComposeValueFactory factory = new ComposeValueFactory(6);
        theme = new s1.d0_2(factory);
    }
}
