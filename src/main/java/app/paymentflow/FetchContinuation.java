/*
 * Holds the step label, resume value and a JsonParser request across a suspended
 * PaymentRepository.fetch call. On resume it re-enters fetch and wraps any finished value in an
 * Outcome.
 */
package app.paymentflow;

import coroutines.Continuation2;
import parsing.JsonParser;
import results.Outcome;
import suspension.SuspendMarker;

public final class FetchContinuation extends Continuation2 {
    public int label;
    /**
     * Stored on the frame so the parser outlives the suspension point.
     */
    public JsonParser request;
    public final PaymentRepository repository;
    public Object result;
    public FetchContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit over the saved step, so step 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.fetch(null, null, null, this);
        // The marker passes through unwrapped; anything else is a finished result.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
