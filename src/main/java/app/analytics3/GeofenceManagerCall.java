/*
 * Binds one BrazeGeofenceManager and on invoke() passes it to BrazeGeofenceManager.b for selector
 * 0, or to BrazeGeofenceManager.s otherwise. The result is returned unchanged.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;

public final class GeofenceManagerCall implements dw.a_2 {
    public final int selector;
    public final BrazeGeofenceManager manager;

    public GeofenceManagerCall(BrazeGeofenceManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.b(this.manager);
            default:
                return BrazeGeofenceManager.s(this.manager);
        }
    }
}
