/*
 * On the main thread, applies a new connectivity state to the monitor held by the
 * MultiNetworkCallback and hands any change to the StateChangeNotifier found in that monitor.
 */
package app.payment;

import app.util.ThreadUtils;

public final class StateChangeRunnable implements Runnable {
    public final MultiNetworkCallback pending;
    public final boolean newState;

    public StateChangeRunnable(MultiNetworkCallback multiNetworkCallback, boolean newState) {
        this.pending = multiNetworkCallback;
        this.newState = newState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ThreadUtils.assertMainThread();
        MultiNetworkCallback multiNetworkCallback = this.pending;
        androidx.room.o_2 monitor = (androidx.room.o_2) multiNetworkCallback.target;
        boolean isConnected = this.newState;
        boolean wasConnected = monitor.b;
        // The new state is stored even when it is unchanged. Example: with the stored value false,
        // a true run fires one notification, and a second true run fires none.
        monitor.b = isConnected;
        // Listeners are told only about actual changes.
        if (wasConnected != isConnected) {
            ((StateChangeNotifier) monitor.c).onStateChanged(isConnected);
        }
    }
}
