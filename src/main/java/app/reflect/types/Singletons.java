/*
 * Holds one eagerly created shared instance and no other state.
 */
package app.reflect.types;

public final class Singletons {
    public static final Singletons INSTANCE = new Singletons();
}
