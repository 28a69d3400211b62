package app.cache.pipeline;

import coroutines.CoroutineContinuation;

/**
 * Continuation for PreviewLambda.check. Resuming stores the value and calls check on owner again.
 */
public final class ServiceCheckContinuation extends CoroutineContinuation {
    public PreviewLambda service;
    public Object result;
    public int state;
    public final PreviewLambda owner;

    public ServiceCheckContinuation(PreviewLambda serviceVar, CoroutineContinuation completion) {
        super(completion);
        this.owner = serviceVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed so the suspended call re-enters its state machine.
        this.state |= Integer.MIN_VALUE;
        // check takes only the continuation, so no null placeholder is needed here.
        return this.owner.check(this);
    }
}
