/*
 * Abstract base whose subclasses report a failure Throwable through tryInternalFastPathGetFailure.
 */
package failure;

public abstract class FailureSource {

    public abstract Throwable tryInternalFastPathGetFailure();
}
