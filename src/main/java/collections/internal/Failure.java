/*
 * Wraps a Throwable as a value; toString delegates to it, so a null exception makes toString throw
 * NullPointerException.
 */
package collections.internal;

// Failure sentinel wrapping a Throwable
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return this.exception.toString();
    }
}
