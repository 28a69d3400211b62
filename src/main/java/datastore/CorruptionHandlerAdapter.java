/*
 * Wraps a Kotlin function so it can serve where d6.b_2 is expected. h passes each
 * CorruptionException to that function and returns the function's result unchanged.
 */
package datastore;

import androidx.datastore.core.CorruptionException;

import d6.b_2;

import kotlin.jvm.functions.Function1;

public final class CorruptionHandlerAdapter implements b_2 {
    public final Function1 handler;

    public CorruptionHandlerAdapter(Function1 function1) {
        this.handler = function1;
    }

    @Override // d6.b_2
    public final Object h(CorruptionException corruptionException) {
        return this.handler.invoke(corruptionException);
    }
}
