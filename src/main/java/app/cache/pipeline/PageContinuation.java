/*
 * Resumption object for ObjectHolder.loadPage: invokeSuspend saves the resumed value in result,
 * sets the top bit of state, and re-enters loadPage with itself.
 */
package app.cache.pipeline;

import app.model.core.ObjectHolder;

import coroutines.CoroutineContinuation;

public final class PageContinuation extends CoroutineContinuation {
    public ObjectHolder delegate;
    public Object result;
    public int state;
    public final ObjectHolder holder;

    public PageContinuation(ObjectHolder objectHolder, CoroutineContinuation completion) {
        super(completion);
        this.holder = objectHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as resumed so the suspended call re-enters its state machine.
        this.state |= Integer.MIN_VALUE;
        // Whatever loadPage returns goes straight back to the caller of invokeSuspend.
        return this.holder.loadPage(this);
    }
}
