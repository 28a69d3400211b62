/*
 * Resumes a suspended SwitchingFlowCollector.emit call: invokeSuspend saves the delivered value,
 * flags state, and calls emit on the collector again with null and this continuation. Its
 * completion may be any Continuation.
 */
package app.ui.state;

import app.compose.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public final SwitchingFlowCollector collector;
    public Object value;
    public int state;

    public FlowEmitContinuation(SwitchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
