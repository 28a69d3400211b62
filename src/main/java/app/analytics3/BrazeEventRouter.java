/*
 * Adapts an event-subscriber callback into a static handler call that also receives a stored
 * target. The selector fixes, at construction, which target and event types trigger() casts to.
 */
package app.analytics3;

import com.braze.events.IEventSubscriber;
import com.braze.managers.t0_2;

public final class BrazeEventRouter implements IEventSubscriber {
    public final int selector;
    public final Object target;

    public BrazeEventRouter(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void trigger(Object event) {
        // The casts run on every event. A target or event of any other type throws
        // ClassCastException before the handler is reached.
        switch (this.selector) {
            case 0:
                com.braze.managers.m.a((com.braze.managers.m) target, (com.braze.events.internal.y_2) event);
                return;
            default:
                t0_2.a((t0_2) target, (com.braze.events.internal.p_2) event);
                return;
        }
    }
}
