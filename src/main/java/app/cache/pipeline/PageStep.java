/*
 * Two continuation-passing operations, each returning an Object for the given Continuation.
 */
package app.cache.pipeline;

import kotlin.coroutines.Continuation;

public interface PageStep {
    Object process(Continuation continuation);

    Object load(Continuation continuation);
}
