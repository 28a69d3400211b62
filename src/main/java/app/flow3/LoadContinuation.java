/*
 * Resumption record for SheetAnchorState.load. When resumed, it stores the incoming value in
 * result, marks label, and calls load again with 0, null and itself as the continuation.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SheetAnchorState owner;

    public LoadContinuation(SheetAnchorState sheetAnchorState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetAnchorState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object load;
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        load = this.owner.load(0, null, this);
        return load;
    }
}
