/*
 * Suspension state for ClickTracker.awaitDelay. invokeSuspend stores the resume value, sets the
 * top bit of label and re-enters awaitDelay with 0L and this continuation.
 */
package app.coroutines;

import continuation.ContinuationImpl;

public final class SecondaryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClickTracker this$0;

    public SecondaryContinuation(ClickTracker clickTracker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clickTracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitDelay(0L, this);
    }
}
