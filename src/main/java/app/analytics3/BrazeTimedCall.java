/*
 * Captures a timestamp, an m manager and a name, and on invoke() passes all three in that order to
 * m.a when selector is 0, or to m.b otherwise. The result is returned unchanged.
 */
package app.analytics3;

public final class BrazeTimedCall implements dw.a_2 {
    public final int selector;
    public final long timestamp;
    public final com.braze.managers.m manager;
    public final String name;

    public BrazeTimedCall(long timestamp, com.braze.managers.m manager, String name, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.manager = manager;
        this.name = name;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.m.a(this.timestamp, this.manager, this.name);
            default:
                return com.braze.managers.m.b(this.timestamp, this.manager, this.name);
        }
    }
}
