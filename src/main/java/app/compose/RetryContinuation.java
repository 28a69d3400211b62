/*
 * Resumes a suspended SourceType.handle call: invokeSuspend saves the resumed value in result,
 * marks label and calls handle again with this continuation.
 */
package app.compose;

import continuation.ContinuationBase;

public final class RetryContinuation extends ContinuationBase {
    public final SourceType owner;
    public SourceType savedState;
    public Object result;
    public int label;

    public RetryContinuation(SourceType sourceType, ContinuationBase continuation) {
        super(continuation);
        this.owner = sourceType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return SourceType.handle(this.owner, this);
    }
}
