/*
 * Exposes one shared instance and a volatile Tracker field that starts as null.
 */
package app.di;

import tracking.Tracker;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
    public static volatile Tracker cachedTracker;
}
