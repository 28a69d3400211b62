/*
 * Resumption record for StateStore.save. When resumed, it stores the incoming value, sets the sign
 * bit of label, and calls save again with only itself.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuationB extends ContinuationImpl {
    public StateStore L$0;
    public int label;
    public Object result;
    public final StateStore owner;

    public StateContinuationB(StateStore owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(this);
    }
}
