/*
 * Holds one BrazeGeofence and on invoke() passes it to BrazeGeofenceManager.o when selector is 0,
 * or to j1.a for any other value, returning that result.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.BrazeGeofence;
import com.braze.storage.j1;

public final class GeofenceCall implements dw.a_2 {
    public final int selector;
    public final BrazeGeofence geofence;

    public GeofenceCall(BrazeGeofence geofence, int selector) {
        this.selector = selector;
        this.geofence = geofence;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.o(this.geofence);
            default:
                return j1.a(this.geofence);
        }
    }
}
