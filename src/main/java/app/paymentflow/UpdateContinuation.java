package app.paymentflow;

import coroutines.Continuation2;
import results.Outcome;
import suspension.SuspendMarker;

public final class UpdateContinuation extends Continuation2 {
    public int label;
    public final PaymentRepository repository;
    public Object result;
    public UpdateContinuation(final PaymentRepository repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing MIN_VALUE sets only the sign bit: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        final Object value = this.repository.update(null, null, null, null, this);
        // Identity check; the suspend marker passes through unwrapped, finished values get an
        // Outcome.
        if (value == SuspendMarker.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Outcome(value);
    }
}
