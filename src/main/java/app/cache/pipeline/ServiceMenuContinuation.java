package app.cache.pipeline;

import coroutines.CoroutineContinuation;

/**
 * Continuation for PreviewLambda.fetchMenu. owner is the instance that gets re-entered; service is
 * a separate mutable field.
 */
public final class ServiceMenuContinuation extends CoroutineContinuation {
    public PreviewLambda service;
    public Object result;
    public int state;
    public final PreviewLambda owner;

    public ServiceMenuContinuation(PreviewLambda serviceVar, CoroutineContinuation completion) {
        super(completion);
        this.owner = serviceVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed so the suspended call re-enters its state machine.
        this.state |= Integer.MIN_VALUE;
        // As with fetch, re-entry passes null as the first argument.
        return this.owner.fetchMenu(null, this);
    }
}
