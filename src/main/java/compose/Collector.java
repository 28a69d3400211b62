package compose;

import continuations.SuspendLambda;

/**
 * The result may be the coroutine suspension marker, and callers pass it on unchanged.
 */
public interface Collector {

    Object collect(Provider2 provider, SuspendLambda suspendLambda);
}
