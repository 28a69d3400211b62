/*
 * Resumption record for SheetAnchorState.reset. When resumed, it stores the incoming value, sets
 * the sign bit of label, and calls the static reset again with its owner and itself.
 */
package app.flow3;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
    public SheetAnchorState L$0;
    public int label;
    public Object result;
    public final SheetAnchorState owner;

    public SaveContinuation(SheetAnchorState sheetAnchorState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = sheetAnchorState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object resetResult;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        resetResult = SheetAnchorState.reset(this.owner, this);
        // A COROUTINE_SUSPENDED marker is passed straight back so the caller suspends as well. Any
        // other outcome is boxed in a new kotlin.Result before it is returned.
        if (resetResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return resetResult;
        }
        return new Result(resetResult);
    }
}
