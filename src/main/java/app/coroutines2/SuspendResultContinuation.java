/*
 * Continuation that records the resumed value, sets the sign bit of label, and re-enters
 * ResponseMappingKt.buildRequest with a null first argument and itself.
 */
package app.coroutines2;

import kotlin.coroutines.Continuation;

import coroutines.Continuation2;

public final class SuspendResultContinuation extends Continuation2 {
    public Object value;
    public int label;

    public SuspendResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return ResponseMappingKt.buildRequest(null, this);
    }
}
