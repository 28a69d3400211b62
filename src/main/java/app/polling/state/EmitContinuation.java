/*
 * Continuation for FilteredCollector.emit. On resume it stores the result, sets label's sign bit
 * and calls emit again with a null value and itself, so emit continues from this object.
 */
package app.polling.state;

import jz.FlowCollector;

import kotlin.coroutines.Continuation;

import uv.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl
{
    public Object result;
    public int label;
    public FlowCollector collector;
    public final FilteredCollector this$0;

    public EmitContinuation(final FilteredCollector this$0, final Continuation continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR keeps the existing low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this$0.emit(null, this);
    }
}
