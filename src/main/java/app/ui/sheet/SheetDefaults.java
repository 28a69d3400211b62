/*
 * Holds defaultBackDispatcher, a CompositionLocal whose default comes from a LambdaFactory.
 */
package app.ui.sheet;

import factories.LambdaFactory;
import runtime.CompositionLocal;

public abstract class SheetDefaults {
    public static final CompositionLocal defaultBackDispatcher = new CompositionLocal(new LambdaFactory(9));
}
