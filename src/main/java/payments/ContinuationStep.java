/*
 * Resumable frame for PaymentCoordinator.awaitCompletion: on resume it stores the incoming value
 * and calls back into awaitCompletion with itself.
 */
package payments;

import coroutine.Continuation2;

public final class ContinuationStep extends Continuation2 {
    public int label;
    public Object result;
    public final PaymentCoordinator this$0;

    public ContinuationStep(PaymentCoordinator paymentCoordinator, Continuation2 continuation) {
        super(continuation);
        this.this$0 = paymentCoordinator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits, e.g. label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitCompletion(this);
    }
}
