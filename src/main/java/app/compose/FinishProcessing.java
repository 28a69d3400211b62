/*
 * Represents a processing state that carries one completion callback, with value equality based
 * solely on that callback.
 */
package app.compose;

import app.analytics3.ThunkInvoker;

public final class FinishProcessing extends ProcessingState {
    public final ThunkInvoker onComplete;

    public FinishProcessing(ThunkInvoker thunkInvoker) {
        this.onComplete = thunkInvoker;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true; otherwise the other object must be a FinishProcessing
        // whose onComplete is equal.
        if (this != obj) {
            if (obj instanceof FinishProcessing) {
                FinishProcessing other = (FinishProcessing) obj;
                if (this.onComplete.equals(other.onComplete)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Stays consistent with equals by hashing only onComplete.
        return this.onComplete.hashCode();
    }

    @Override
    public final String toString() {
        return "FinishProcessing(onComplete=" + this.onComplete + ")";
    }
}
