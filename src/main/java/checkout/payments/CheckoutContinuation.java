/*
 * Holds the suspended state of CategoryDto.execute: two saved values, a label and the last result.
 * On resumption it calls execute again with itself as the continuation, so the call picks up from
 * its label.
 */
package checkout.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
    public CategoryDto L$0;
    public PaymentRequest L$1;
    public int label;
    public Object result;
    public final CategoryDto this$0;

    public CheckoutContinuation(CategoryDto outer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call for the state machine
        this.label |= 0x80000000;
        return this.this$0.execute(null, this);
    }
}
