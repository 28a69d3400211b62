/*
 * Holds the state of a suspended emit call on target. On resume it saves the incoming value in
 * result, sets the sign bit of state and calls target.emit again, passing itself.
 */
package app.flow2;

import ct.n;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final n target;

    public EmitContinuation(n target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
