/*
 * Holds intermediate results for IntUtils.computeResult. On resumption, invokeSuspend stores the
 * incoming value in secondResult and sets the top bit of labelBits while keeping its lower bits.
 * It then re-enters computeResult with this frame and null for every other argument.
 */
package animation;

import coroutines.Continuation2;
import helpers.IntUtils;
import kotlin.coroutines.Continuation;

public final class SuspendResultContinuation extends Continuation2 {
    public int labelBits;
    public Object firstResult;

    public Object secondResult;
    public String firstKey;
    public String secondKey;
    public Object pendingValue;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.secondResult = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return IntUtils.computeResult(null, null, null, null, null, null, this);
    }

    public SuspendResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
