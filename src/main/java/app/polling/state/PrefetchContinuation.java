/*
 * Continuation for StateStore.prefetch with fields for a store, config, key and tag. On resume it
 * saves the result, sets label's sign bit and calls prefetch again with null for each argument and
 * itself.
 */
package app.polling.state;

import androidx.fragment.app.q0_2;

import uv.ContinuationImpl;

public final class PrefetchContinuation extends ContinuationImpl
{
    public StateStore store;
    public q0_2 config;
    public String key;
    public String tag;
    public Object result;
    public int label;
    public final StateStore this$0;

    public PrefetchContinuation(final StateStore this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.prefetch(null, null, null, this);
    }
}
