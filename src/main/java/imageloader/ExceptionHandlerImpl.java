/*
 * Coroutine context element, keyed by the key handed to the superclass, that receives uncaught
 * throwables together with their context.
 */
package imageloader;

import gz.a0_2;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionHandlerImpl extends sv.a_2 implements a0_2 {
    public ExceptionHandlerImpl(sv.f_2 key) {
        super(key);
    }

    // Uncaught exceptions are deliberately ignored.
    @Override // gz.a0_2
    public final void handleException(CoroutineContext context, Throwable th) {
    }
}
