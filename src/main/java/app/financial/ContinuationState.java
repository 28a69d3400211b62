/*
 * Resumption state for a suspending load on a ResultGateway: invokeSuspend stores the resumed
 * value, sets the high bit of label, and calls load again with null and this continuation.
 */
package app.financial;

import gr.ResultGateway;

import uv.Continuation2;

public final class ContinuationState extends Continuation2 {
    public Object result;
    public final ResultGateway source;
    public int label;

    public ContinuationState(ResultGateway source, Continuation2 completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
