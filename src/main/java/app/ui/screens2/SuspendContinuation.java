/*
 * Continuation for PollingViewModel.await, with a viewModel field. Resuming records the result,
 * sets label's sign bit and re-enters await with this object.
 */
package app.ui.screens2;

import uv.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl
{
    public PollingViewModel viewModel;
    public Object result;
    public int label;
    public final PollingViewModel this$0;

    public SuspendContinuation(final PollingViewModel this$0, final ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.await(this);
    }
}
