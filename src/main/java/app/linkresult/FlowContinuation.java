/*
 * Keeps the state of a suspended MultiTypeHolder.handleLaunchMode call, including the pending
 * activity result, input and completion flag, and re-enters that method on resume.
 */
package app.linkresult;

import coroutines.Continuation2;
import app.db.MultiTypeHolder;
import app.pipeline.ActivityResult;

public final class FlowContinuation extends Continuation2 {
    public ActivityResult activityResult;
    public Object input;
    public boolean completed;
    public int label;
    public final MultiTypeHolder flow;
    public Object result;
    public FlowContinuation(final MultiTypeHolder flow, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the saved step, so label 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.flow.handleLaunchMode(null, null, null, this);
    }
}
