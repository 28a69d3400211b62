/*
 * Relays a connectivity change from the main thread to every listener in the shared set in
 * PaymentSupport.
 */
package app.payment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.util.ThreadUtils;

public final class StateChangeNotifier implements StateChangeListener {
    public final PaymentSupport registry;

    public StateChangeNotifier(PaymentSupport paymentSupport) {
        this.registry = paymentSupport;
    }

    @Override // app.payment.StateChangeListener
    public final void onStateChanged(boolean isConnected) {
        ThreadUtils.assertMainThread();
        ArrayList arrayList;
        // The set is copied into a new ArrayList under the PaymentSupport lock, the same lock
        // ConnectivityLifecycle holds while adding and removing. Listeners are then called outside
        // the lock, so they can change the set without breaking this iteration.
        synchronized (this.registry) {
            PaymentSupport paymentSupport = this.registry;
            arrayList = new ArrayList((HashSet) paymentSupport.secondary);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((StateChangeListener) it.next()).onStateChanged(isConnected);
        }
    }
}
