/*
 * Resumption record for SheetAnchorState.save. When resumed, it records the incoming value in
 * result, sets the sign bit of label, and calls save again with a null first argument and itself.
 */
package app.flow3;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScreenContinuation extends ContinuationImpl {
    public SheetAnchorState L$0;
    public ScreenBase L$1;
    public int label;
    public Object result;
    public final SheetAnchorState owner;

    public ScreenContinuation(SheetAnchorState sheetAnchorState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetAnchorState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object saved;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        saved = this.owner.save(null, this);
        // The suspension marker is returned unchanged. A finished value is instead wrapped in a
        // new kotlin.Result, as in the other resumption records that box their outcome.
        if (saved == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return saved;
        }
        return new Result(saved);
    }
}
