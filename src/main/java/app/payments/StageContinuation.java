/*
 * Holds the state of a suspended call to root.a, which takes only the continuation. On resume it
 * stores the value in result, sets the sign bit of state and re-enters root.a; frame keeps a g0_2
 * between steps.
 */
package app.payments;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.payments.g0_2;

public final class StageContinuation extends ContinuationImpl {
    public g0_2 frame;
    public Object result;
    public final g0_2 root;
    public int state;

    public StageContinuation(g0_2 root, ContinuationImpl completion) {
        super(completion);
        this.root = root;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.root.a(this);
    }
}
