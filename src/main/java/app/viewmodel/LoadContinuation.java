/*
 * Resumption state for LoadViewModel.load: invokeSuspend records the resumed value, sets the high
 * bit of label and re-enters load with outer, three null arguments and this continuation.
 */
package app.viewmodel;

import uv.Continuation2;

public final class LoadContinuation extends Continuation2 {
    public LoadViewModel state;
    public final LoadViewModel outer;
    public int label;
    public Object result;

    public LoadContinuation(LoadViewModel outer, Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadViewModel.load(this.outer, null, null, null, this);
    }
}
