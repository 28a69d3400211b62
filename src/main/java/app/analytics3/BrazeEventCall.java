/*
 * Holds one o_2 event and forwards it on invoke(). Selector 0 sends it to b0_2.a, and any other
 * selector sends it to g_2.a. That call's result is returned unchanged.
 */
package app.analytics3;

public final class BrazeEventCall implements dw.a_2 {
    public final int selector;
    public final com.braze.events.internal.o_2 event;

    public BrazeEventCall(com.braze.events.internal.o_2 event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.b0_2.a(this.event);
            default:
                return com.braze.requests.framework.g_2.a(this.event);
        }
    }
}
