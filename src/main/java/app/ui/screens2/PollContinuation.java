/*
 * Continuation for PollingViewModel.poll, with a viewModel field. On resume it stores the result,
 * sets label's top bit and calls the static poll with this$0 and itself.
 */
package app.ui.screens2;

import uv.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl
{
    public PollingViewModel viewModel;
    public Object result;
    public int label;
    public final PollingViewModel this$0;

    public PollContinuation(final PollingViewModel this$0, final ContinuationImpl completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PollingViewModel.poll(this$0, this);
    }
}
