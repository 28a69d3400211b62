/*
 * Holds two shared composable lambdas, built once at class load, that wrap the icon and label
 * composables with fixed keys.
 */
package app.compose;

public abstract class ComposableCache {
    public static final app.model.core.ComposableLambdaImpl primaryLambda = new app.model.core.ComposableLambdaImpl(IconComposable.INSTANCE, false, -1448355750);
    public static final app.model.core.ComposableLambdaImpl secondaryLambda = new app.model.core.ComposableLambdaImpl(LabelComposable.INSTANCE, false, 72907088);
}
