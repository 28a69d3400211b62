/*
 * Resumption record for ReadyToPayChecker.isReadyToPay. When resumed, it keeps the incoming value
 * in result, sets the sign bit of label, and calls isReadyToPay again with a null first argument
 * and itself.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManageContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadyToPayChecker owner;

    public ManageContinuation(ReadyToPayChecker readyToPayChecker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = readyToPayChecker;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.isReadyToPay(null, this);
    }
}
