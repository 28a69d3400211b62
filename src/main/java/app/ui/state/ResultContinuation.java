/*
 * Resumes a suspended Cart2.finish call: after saving value and flagging state, it calls the
 * static finish with the cart and this continuation. savedCart, result and flag are mutable slots
 * this class never writes.
 */
package app.ui.state;

import app.pipeline.PipelineResult;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Cart2 savedCart;
    public PipelineResult result;
    public boolean flag;
    public Object value;
    public int state;
    public final Cart2 cart;

    public ResultContinuation(Cart2 cart, ContinuationImpl completion) {
        super(completion);
        this.cart = cart;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return Cart2.finish(this.cart, this);
    }
}
