/*
 * Ties one listener's interest in connectivity to a lifecycle. On start, the listener is added to
 * the shared set in PaymentSupport and the network callback is registered. On stop, the listener
 * is removed, and the callback is unregistered once the set is empty. Destroy does nothing.
 */
package app.payment;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class ConnectivityLifecycle implements LifecycleListener {
    public final Context appContext;
    public final com.bumptech.glide.l_2 requestManager;

    public ConnectivityLifecycle(Context context, com.bumptech.glide.l_2 listener) {
        // Only the application context is kept, and it is what PaymentSupport.getInstance receives
        // on each start and stop.
        this.appContext = context.getApplicationContext();
        this.requestManager = listener;
    }

    @Override // app.payment.LifecycleListener
    public final void onDestroy() {
    }

    @Override // app.payment.LifecycleListener
    public final void onStart() {
        PaymentSupport paymentSupport = PaymentSupport.getInstance(this.appContext);
        com.bumptech.glide.l_2 listener = this.requestManager;
        // The set is changed under the PaymentSupport lock, the same lock StateChangeNotifier
        // holds while copying the set, so the copy never sees a half-done change.
        synchronized (paymentSupport) {
            HashSet set = (HashSet) paymentSupport.secondary;
            set.add(listener);
            paymentSupport.registerNetworkCallback();
        }
    }

    @Override // app.payment.LifecycleListener
    public final void onStop() {
        PaymentSupport paymentSupport = PaymentSupport.getInstance(this.appContext);
        com.bumptech.glide.l_2 listener = this.requestManager;
        synchronized (paymentSupport) {
            HashSet set = (HashSet) paymentSupport.secondary;
            set.remove(listener);
            // The callback is unregistered only while active is set and after the last listener
            // has left; active is then cleared.
            if (paymentSupport.active && set.isEmpty()) {
                androidx.room.o_2 monitor = (androidx.room.o_2) paymentSupport.primary;
                ((ConnectivityManager) ((io.sentry.android.core.util.b_2) monitor.d).get()).unregisterNetworkCallback((MultiNetworkCallback) monitor.e);
                paymentSupport.active = false;
            }
        }
    }
}
