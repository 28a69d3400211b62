/*
 * Resumable frame for PaymentCoordinator.processLaunch: on resume it stores the incoming value,
 * sets label's sign bit and re-enters processLaunch with null arguments and itself.
 */
package payments;

import coroutine.Continuation2;

public final class PaymentStepContinuation extends Continuation2 {
    public final PaymentCoordinator delegate;
    public PaymentCoordinator this$0;
    public int label;
    public Object result;
    /**
     * state, this$0 and this$1 start null; only delegate is set by the constructor.
     */
    public LaunchArgs state;
    public LaunchHandler this$1;

    public PaymentStepContinuation(PaymentCoordinator paymentCoordinator, Continuation2 continuation) {
        super(continuation);
        this.delegate = paymentCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.processLaunch(null, null, null, this);
    }
}
