/*
 * Suspension state for ClickTracker.resolve. When resumed, it records the incoming value, marks
 * label and calls resolve again with itself as the continuation.
 */
package app.coroutines;

import continuation.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl {
    public ClickTracker context;
    public Object result;
    public int label;
    public final ClickTracker this$0;

    public ResolveContinuation(ClickTracker clickTracker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clickTracker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so context and the other fields are what resolve
        // resumes from.
        return ClickTracker.resolve(this$0, null, this);
    }
}
