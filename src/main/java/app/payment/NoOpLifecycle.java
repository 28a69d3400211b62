/*
 * LifecycleListener whose start, stop and destroy callbacks all return without doing anything.
 */
package app.payment;

public final class NoOpLifecycle implements LifecycleListener {
    @Override // app.payment.LifecycleListener
    public final void onDestroy() {
    }

    @Override // app.payment.LifecycleListener
    public final void onStart() {
    }

    @Override // app.payment.LifecycleListener
    public final void onStop() {
    }
}
