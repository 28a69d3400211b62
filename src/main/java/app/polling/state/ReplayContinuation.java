/*
 * Continuation for StateStore.replay holding a store, key and d_2 value. Resuming stores the
 * result, sets label's top bit and re-enters replay with nulls and this object as the
 * continuation.
 */
package app.polling.state;

import io.sentry.android.replay.video.d_2;

import uv.ContinuationImpl;

public final class ReplayContinuation extends ContinuationImpl
{
    public StateStore store;
    public String key;
    public d_2 video;
    public Object result;
    public int label;
    public final StateStore this$0;

    public ReplayContinuation(final StateStore this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.replay(null, null, null, this);
    }
}
