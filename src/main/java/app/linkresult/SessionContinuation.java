/*
 * Keeps the current and next StateHolder of a suspended confirmPayment call on its session.
 */
package app.linkresult;

import coroutines.Continuation2;
import app.db.StateHolder;

public final class SessionContinuation extends Continuation2 {
    public StateHolder current;
    public StateHolder next;
    public int label;
    public final StateHolder session;
    public Object result;
    public SessionContinuation(final StateHolder session, Continuation2 continuation2) {
        super(continuation2);
        this.session = session;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever confirmPayment gives back, suspension marker included, without wrapping
        // it.
        return this.session.confirmPayment(null, this);
    }
}
