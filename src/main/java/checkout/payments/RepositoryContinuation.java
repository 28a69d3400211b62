/*
 * Keeps the state of BasketProduct.fetchPaymentState between suspensions: five saved values in L$0
 * to L$4, a label and the last result. On resumption it stores the result and re-enters
 * fetchPaymentState with itself as the continuation.
 */
package checkout.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public BasketProduct L$0;
    public PaymentRequest L$1;
    public PaymentResult L$2;
    public Object L$3;
    public RepositoryContinuation L$4;
    public int label;
    public Object result;
    public final BasketProduct this$0;

    public RepositoryContinuation(BasketProduct outer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine
        this.label |= 0x80000000;
        return this.this$0.fetchPaymentState(null, this);
    }
}
