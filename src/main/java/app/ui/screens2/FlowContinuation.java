/*
 * Continuation for SwitchingFlowCollector.emit. Resuming saves the result, sets label's sign bit
 * and calls emit again with a null value and this object, so emit continues from here.
 */
package app.ui.screens2;

import app.compose.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;

import uv.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public final SwitchingFlowCollector this$0;

    public FlowContinuation(final SwitchingFlowCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this$0.emit(null, this);
    }
}
