/*
 * Resumes a suspended call to the static k_2.a. It stores the incoming value in stage, sets the
 * sign bit of the int field this$0 and passes the owner, kept in the field named state. It also
 * keeps a k_2 request and a b_2 result.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.payments.k_2;

import rt.b_2;

public final class ConfirmContinuation extends ContinuationImpl {
    public k_2 request;
    public b_2 result;
    public Object stage;
    public final k_2 state;
    public int this$0;

    public ConfirmContinuation(k_2 owner, ContinuationImpl completion) {
        super(completion);
        this.state = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.stage = obj;
        this.this$0 |= Integer.MIN_VALUE;
        return k_2.a(this.state, null, this);
    }
}
