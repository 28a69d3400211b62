/*
 * Holds one shared composable lambda, built once at class load from BackButtonContent.INSTANCE
 * with a fixed key.
 */
package address.ui;

import app.model.core.ComposableLambdaImpl;

public abstract class DefaultContentLambda {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(BackButtonContent.INSTANCE, false, -1578841985);
}
