/*
 * Continuation for SwitchingFlowCollector.emit. On resumption it stores the result, sets the sign
 * bit of label while keeping its lower bits, and re-enters emit with a null value and itself.
 */
package app.compose;

import kotlin.coroutines.Continuation;

public final class EmitSuspendContinuation extends uv.c_2 {
    public int label;
    public final SwitchingFlowCollector owner;
    public Object result;

    public EmitSuspendContinuation(SwitchingFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
