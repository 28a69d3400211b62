/*
 * Creates one LazyHolder during class initialization, around a SingletonFactory with id 0, and
 * exposes it through getCached.
 */
package app.singletons;

import state.LazyHolder;

public abstract class SingletonHolder2 {
    public static final LazyHolder cached;

    static {
        SingletonFactory singletonFactory = new SingletonFactory(0);
        cached = new LazyHolder(singletonFactory);
    }

    public static final LazyHolder getCached() {
        return cached;
    }
}
