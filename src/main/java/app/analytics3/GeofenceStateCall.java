/*
 * Binds one BrazeGeofenceManager and on invoke() passes it to BrazeGeofenceManager.u for selector
 * 0, or to BrazeGeofenceManager.x otherwise. The result is returned unchanged.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;

public final class GeofenceStateCall implements dw.a_2 {
    public final int selector;
    public final BrazeGeofenceManager manager;

    public GeofenceStateCall(BrazeGeofenceManager manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.u(this.manager);
            default:
                return BrazeGeofenceManager.x(this.manager);
        }
    }
}
