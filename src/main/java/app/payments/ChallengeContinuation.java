/*
 * Keeps a suspended call to root.b alive between steps, holding a frame, the last result and an
 * int state. On resume it stores the value, sets the sign bit of state and calls root.b, passing
 * itself.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.payments.s0_2;

import rt.b_2;

public final class ChallengeContinuation extends ContinuationImpl {
    public b_2 frame;
    public Object result;
    public final s0_2 root;
    public int state;

    public ChallengeContinuation(s0_2 root, ContinuationImpl completion) {
        super(completion);
        this.root = root;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.root.b(null, this);
    }
}
