/*
 * CompositionLocal whose default value comes from DefaultContentFactory.INSTANCE.
 */
package app.ui2;

import runtime.CompositionLocal;

public abstract class DefaultTextStyles {
    public static final CompositionLocal defaultStyle = new CompositionLocal(DefaultContentFactory.INSTANCE);
}
