/*
 * Continuation for StateStore.load with fields for a store, key, info and enabled flag. Resuming
 * records the result, sets label's top bit and re-enters load with null arguments and this object.
 */
package app.polling.state;

import uv.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl
{
    public StateStore store;
    public String key;
    public StateInfo info;
    public boolean enabled;
    public Object result;
    public int label;
    public final StateStore this$0;

    public LoadContinuation(final StateStore this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.load(null, null, null, this);
    }
}
