/*
 * On destroy, removes its lifecycle's key from the HashMap in the holder's b field. That is the
 * map in which RequestManagerRetriever caches a request manager per lifecycle, so the cached
 * manager is dropped. Start and stop do nothing.
 */
package app.payment;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public final class LifecycleMapRemover implements RequestLifecycle {
    public final io.sentry.internal.debugmeta.c_2 lifecycleMapHolder;
    public final Lifecycle lifecycle;

    public LifecycleMapRemover(io.sentry.internal.debugmeta.c_2 lifecycleMapHolder, Lifecycle lifecycle) {
        this.lifecycleMapHolder = lifecycleMapHolder;
        this.lifecycle = lifecycle;
    }

    @Override // app.payment.RequestLifecycle
    public final void onDestroy() {
        ((HashMap) this.lifecycleMapHolder.b).remove(this.lifecycle);
    }

    @Override // app.payment.RequestLifecycle
    public final void onStart() {
    }

    @Override // app.payment.RequestLifecycle
    public final void onStop() {
    }
}
