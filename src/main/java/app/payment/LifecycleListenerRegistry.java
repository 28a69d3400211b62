/*
 * Fans start, stop and destroy events from an androidx Lifecycle out to a set of RequestLifecycle
 * listeners. A listener added at any point receives one callback at once, chosen from the
 * lifecycle's current state, so it does not wait for the next event. Each event handler calls
 * every listener over the collection returned by ThreadUtils.copyList. On destroy, the registry
 * passes itself to the owner lifecycle after notifying the listeners.
 */
package app.payment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Iterator;

import app.util.ThreadUtils;

public final class LifecycleListenerRegistry implements ListenerRegistry, LifecycleObserver {
    public final Lifecycle lifecycle;
    public final HashSet listeners = new HashSet();

    public LifecycleListenerRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.a(this);
    }

    @Override // app.payment.ListenerRegistry
    public final void addListener(RequestLifecycle requestLifecycle) {
        this.listeners.add(requestLifecycle);
        Lifecycle lifecycle = this.lifecycle;
        // The state is read from the registry's d field, so the lifecycle must be a
        // LifecycleRegistry or the cast throws.
        Lifecycle.State state = ((LifecycleRegistry) lifecycle).d;
        // The current state is replayed to the new listener: DESTROYED gives onDestroy, STARTED or
        // RESUMED gives onStart, and INITIALIZED or CREATED gives onStop.
        if (state == Lifecycle.State.DESTROYED) {
            requestLifecycle.onDestroy();
        } else if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            requestLifecycle.onStart();
        } else {
            requestLifecycle.onStop();
        }
    }

    @Override // app.payment.ListenerRegistry
    public final void removeListener(RequestLifecycle requestLifecycle) {
        // A removed listener receives no final callback.
        this.listeners.remove(requestLifecycle);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        Iterator it = ThreadUtils.copyList(this.listeners).iterator();
        while (it.hasNext()) {
            ((RequestLifecycle) it.next()).onDestroy();
        }
        owner.getLifecycle().b(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        Iterator it = ThreadUtils.copyList(this.listeners).iterator();
        while (it.hasNext()) {
            ((RequestLifecycle) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        Iterator it = ThreadUtils.copyList(this.listeners).iterator();
        while (it.hasNext()) {
            ((RequestLifecycle) it.next()).onStop();
        }
    }
}
