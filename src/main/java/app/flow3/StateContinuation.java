/*
 * Resumption record for StateStore.restore. It stores the resume value, sets the sign bit of
 * label, and calls restore again with null and itself, letting any JSONException propagate.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.json.JSONException;

public final class StateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StateStore owner;

    public StateContinuation(StateStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.restore(null, this);
    }
}
