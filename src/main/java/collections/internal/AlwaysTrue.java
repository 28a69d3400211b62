/*
 * Stateless shared singleton that returns Boolean.TRUE for any argument, null included, without
 * reading it.
 */
package collections.internal;

import kotlin.jvm.functions.Function1;

// Predicate that accepts every argument
public final class AlwaysTrue implements Function1 {

    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
