/*
 * Keeps a delegate repository across a suspended PaymentRepository.save call. On resume it
 * re-enters save and wraps any finished value in an Outcome.
 */
package app.paymentflow;

import coroutines.Continuation2;
import results.Outcome;
import suspension.SuspendMarker;

public final class SaveContinuation extends Continuation2 {
    public int label;
    public final PaymentRepository repository;
    /**
     * Carries a repository reference past the suspension point, separate from the final repository
     * the frame was built with.
     */
    public PaymentRepository delegate;
    public Object result;
    public SaveContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.save(null, null, this);
        // The marker is handed back unchanged; anything else is wrapped.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
