/*
 * Subscribes one q_2 manager to one of three event types. Each selector casts the event
 * differently, so a different q_2.a overload is chosen at compile time.
 */
package app.analytics3;

import com.braze.events.IEventSubscriber;

public final class BrazeSessionEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final com.braze.managers.q_2 manager;

    public BrazeSessionEventSubscriber(com.braze.managers.q_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public void trigger(Object event) {
        // Selector 0 expects s_2, 1 expects u_2, and any other value expects v_2. An event of the
        // wrong type throws ClassCastException before q_2.a runs.
        switch (this.selector) {
            case 0:
                com.braze.managers.q_2.a(this.manager, (com.braze.events.internal.s_2) event);
                return;
            case 1:
                com.braze.managers.q_2.a(this.manager, (com.braze.events.internal.u_2) event);
                return;
            default:
                com.braze.managers.q_2.a(this.manager, (com.braze.events.internal.v_2) event);
                return;
        }
    }
}
