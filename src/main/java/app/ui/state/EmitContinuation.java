/*
 * Resumes a suspended Emitter.emit call: invokeSuspend keeps the delivered value, flags state, and
 * re-enters emit with null as the item and itself as the continuation.
 */
package app.ui.state;

import app.collector.Emitter;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public final Emitter emitter;
    public Object value;
    public int state;

    public EmitContinuation(Emitter emitter, Continuation completion) {
        super(completion);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // mark the call as a resumption of the state machine
        this.state |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
