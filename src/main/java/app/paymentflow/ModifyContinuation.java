/*
 * Holds the step label and resume value of a suspended PaymentRepository.modify call. Resuming
 * re-enters modify and wraps any finished value in an Outcome.
 */
package app.paymentflow;

import coroutines.Continuation2;
import results.Outcome;
import suspension.SuspendMarker;

public final class ModifyContinuation extends Continuation2 {
    public int label;
    public final PaymentRepository repository;
    public Object result;
    public ModifyContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the frame in the sign bit while keeping the step, so step 3 becomes
        // Integer.MIN_VALUE + 3.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.modify(null, null, null, this);
        // COROUTINE_SUSPENDED is returned unwrapped so the caller suspends too; other values are
        // wrapped.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
