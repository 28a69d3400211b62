/*
 * Start, stop and destroy callbacks that LifecycleListenerRegistry forwards from an androidx
 * Lifecycle.
 */
package app.payment;

public interface RequestLifecycle {
    void onDestroy();

    void onStart();

    void onStop();
}
