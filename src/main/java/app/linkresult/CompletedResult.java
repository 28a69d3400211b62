/*
 * Wraps an ErrorWrapper as a completed link result, with equality, hash code and text all taken
 * from that single field. Both equals and hashCode call methods on linkActivityResult, so they
 * need it to be non-null.
 */
package app.linkresult;

import app.pipeline.ErrorWrapper;

public final class CompletedResult implements LinkResult {
    public final ErrorWrapper linkActivityResult;

    public CompletedResult(final ErrorWrapper linkActivityResult) {
        this.linkActivityResult = linkActivityResult;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) {
            return true;
        }

        // An instanceof test also rejects null, so equals(null) returns false.
        if (!(that instanceof CompletedResult)) {
            return false;
        }

        final CompletedResult completedResult = (CompletedResult) that;
        return this.linkActivityResult.equals(completedResult.linkActivityResult);
    }

    @Override
    public final int hashCode() {
        return this.linkActivityResult.hashCode();
    }

    @Override
    public final String toString() {
        return "Completed(linkActivityResult=" + this.linkActivityResult + ")";
    }
}
