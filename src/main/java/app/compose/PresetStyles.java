/*
 * Creates three LocalValue holders once, in the static initializer, each backed by a
 * ProviderFactory built with its own code 1, 2 or 3.
 */
package app.compose;

import runtime.LocalValue;

public abstract class PresetStyles {
    public static final LocalValue primaryLocal;
    public static final LocalValue secondaryLocal;
    public static final LocalValue tertiaryLocal;

    static {
        ProviderFactory factory = new ProviderFactory(1);
        primaryLocal = new LocalValue(factory);
        ProviderFactory factory2 = new ProviderFactory(2);
        secondaryLocal = new LocalValue(factory2);
        ProviderFactory factory3 = new ProviderFactory(3);
        tertiaryLocal = new LocalValue(factory3);
    }
}
