/*
 * Keeps connection data, a delegate repository and a list of items alive across a suspended
 * PaymentRepository.handle call. On resume it re-enters handle and wraps any finished value in an
 * Outcome.
 */
package app.paymentflow;

import analytics.ConnectionData;
import coroutines.Continuation2;
import java.util.List;
import results.Outcome;
import suspension.SuspendMarker;

public final class HandleContinuation extends Continuation2 {
    /**
     * These three fields carry locals of handle past its suspension points, since the stack frame
     * does not survive.
     */
    public ConnectionData connectionData;
    public PaymentRepository delegate;
    public int label;
    public List items;
    public final PaymentRepository repository;
    public Object result;
    public HandleContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step, so step 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.handle(null, null, null, this);
        // COROUTINE_SUSPENDED goes back unwrapped; any other value is wrapped.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
