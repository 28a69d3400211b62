/*
 * Holds one lazy value built from a shared initializer in LazyMode.NONE.
 */
package app.stub;

import resources.StringResources;
import threading.LazyMode;

public abstract class Sentinels {
    public static final Object lazyValue = StringResources.createLazy(LazyMode.NONE, ComposableSingletonLambda.initializer);
}
