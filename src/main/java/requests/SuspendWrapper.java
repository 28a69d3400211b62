package requests;

import loading.LoadState;

import uv.c_2;

/**
 * Continuation for SecondaryPreviewLambda.execute: result holds the resumed value, and label and
 * flow keep state across suspension.
 */
public final class SuspendWrapper extends c_2 {
    public Object result;
    public final SecondaryPreviewLambda owner;
    public int label;
    public LoadState flow;

    public SuspendWrapper(SecondaryPreviewLambda owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Marks the continuation as resumed before calling back into the suspend method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
