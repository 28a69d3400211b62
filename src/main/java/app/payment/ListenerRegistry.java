/*
 * Adds and removes RequestLifecycle listeners for start, stop and destroy calls.
 */
package app.payment;

public interface ListenerRegistry {
    void addListener(RequestLifecycle requestLifecycle);

    void removeListener(RequestLifecycle requestLifecycle);
}
