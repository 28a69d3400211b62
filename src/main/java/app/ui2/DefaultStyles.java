/*
 * Creates one CompositionLocal whose default comes from an IndexedFactory built with 28.
 */
package app.ui2;

import runtime.CompositionLocal;
import styles.IndexedFactory;

public abstract class DefaultStyles {
    public static final CompositionLocal defaultTextStyle;

    static {
        IndexedFactory factory = new IndexedFactory(28);
        defaultTextStyle = new CompositionLocal(factory);
    }
}
