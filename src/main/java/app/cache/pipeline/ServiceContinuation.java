/*
 * Resumption object for PreviewLambda.fetch: invokeSuspend saves the resumed value in result, sets
 * the top bit of state, and calls fetch again with itself. The value and store fields are not used
 * here.
 */
package app.cache.pipeline;

import analytics.AnalyticsEvent;

import coroutines.CoroutineContinuation;

public final class ServiceContinuation extends CoroutineContinuation {
    public Object value;
    public AnalyticsEvent store;
    public Object result;
    public int state;
    public final PreviewLambda service;

    public ServiceContinuation(PreviewLambda serviceVar, CoroutineContinuation completion) {
        super(completion);
        this.service = serviceVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed so the suspended call re-enters its state machine.
        this.state |= Integer.MIN_VALUE;
        // Re-entry passes null as the first argument and this object as the second, so fetch gets
        // its earlier state through this object.
        return this.service.fetch(null, this);
    }
}
