/*
 * Terminal processing state that carries a ThunkInvoker and passes null as the action to
 * ProcessingStateBase. equals and hashCode follow the callback alone, so two instances holding
 * equal callbacks compare equal and hash alike.
 */
package app.payments.state;

import app.analytics3.ThunkInvoker;

/**
 * Finish of processing, carrying the completion callback.
 */
public final class FinishProcessingState extends ProcessingStateBase {

    public final ThunkInvoker onComplete;

    public FinishProcessingState(ThunkInvoker onComplete) {
        super(null);
        this.onComplete = onComplete;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FinishProcessingState)) return false;
        FinishProcessingState that = (FinishProcessingState) o;
        // A null onComplete makes this call, and hashCode, throw NullPointerException, since the
        // constructor stores it unchecked.
        return onComplete.equals(that.onComplete);
    }

    @Override
    public int hashCode() {
        return onComplete.hashCode();
    }

    @Override
    public String toString() {
        return "FinishProcessing(onComplete=" + onComplete + ")";
    }
}
