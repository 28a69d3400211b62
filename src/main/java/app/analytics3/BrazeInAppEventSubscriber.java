/*
 * Subscribes a single b0_2 manager to one of four event types. Each selector casts the incoming
 * event to a different class and calls the b0_2.a overload for it, together with the stored
 * manager.
 */
package app.analytics3;

import com.braze.events.IEventSubscriber;

public final class BrazeInAppEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final com.braze.managers.b0_2 manager;

    public BrazeInAppEventSubscriber(com.braze.managers.b0_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public void trigger(Object event) {
        // Java picks the b0_2.a overload at compile time from each cast's type. Selector 0 expects
        // o_2, 1 expects h_2, 2 expects a0_2, and any other value expects b0_2. A mismatched event
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                com.braze.managers.b0_2.a(this.manager, (com.braze.events.internal.o_2) event);
                return;
            case 1:
                com.braze.managers.b0_2.a(this.manager, (com.braze.events.internal.h_2) event);
                return;
            case 2:
                com.braze.managers.b0_2.a(this.manager, (com.braze.events.internal.a0_2) event);
                return;
            default:
                com.braze.managers.b0_2.a(this.manager, (com.braze.events.internal.b0_2) event);
                return;
        }
    }
}
