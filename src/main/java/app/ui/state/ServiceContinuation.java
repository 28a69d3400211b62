/*
 * Resumes a suspended Cart2.dispatch call: the result is stored, state flagged, and the static
 * dispatch re-entered with the cart, a null second argument and this continuation.
 */
package app.ui.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

    public Cart2 savedCart;
    public Object result;
    public int state;
    public final Cart2 cart;

    public ServiceContinuation(Cart2 cart, ContinuationImpl completion) {
        super(completion);
        this.cart = cart;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return Cart2.dispatch(this.cart, null, this);
    }
}
