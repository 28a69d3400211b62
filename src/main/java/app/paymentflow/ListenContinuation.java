/*
 * Keeps a pending PaymentState across a suspended PaymentRepository.listen call. On resume it
 * re-enters listen and wraps any finished value in an Outcome.
 */
package app.paymentflow;

import coroutines.Continuation2;
import payments.PaymentState;
import results.Outcome;
import suspension.SuspendMarker;

public final class ListenContinuation extends Continuation2 {
    public int label;
    public final PaymentRepository repository;
    /**
     * Carries the state past the suspension point, since locals of listen do not survive it.
     */
    public PaymentState pendingState;
    public Object result;
    public ListenContinuation(final PaymentRepository repository, Continuation2 continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the sign bit and keeps the step, so step 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.listen(null, null, this);
        // The marker passes back unwrapped; anything else is a finished value.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
