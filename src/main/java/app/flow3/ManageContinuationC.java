/*
 * Resumption record for the static ManageWorker.run. It saves the resume value in result, sets the
 * sign bit of label, and calls run again with its owner and itself.
 */
package app.flow3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManageContinuationC extends ContinuationImpl {
    public ManageWorker L$0;
    public int label;
    public Object result;
    public final ManageWorker owner;

    public ManageContinuationC(ManageWorker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ManageWorker.run(this.owner, this);
    }
}
