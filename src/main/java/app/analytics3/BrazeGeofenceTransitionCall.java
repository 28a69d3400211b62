/*
 * Captures the four values of one geofence transition and, on invoke(), passes them in the same
 * order to m.a when selector is 0, or to m.b otherwise. All fields are final, so repeated
 * invocations pass identical arguments.
 */
package app.analytics3;

import com.braze.enums.GeofenceTransitionType;

public final class BrazeGeofenceTransitionCall implements dw.a_2 {
    public final int selector;
    public final long timestamp;
    public final int regionId;
    public final String name;
    public final GeofenceTransitionType transitionType;

    /**
     * The selector is the last constructor argument. The other four keep the exact order in which
     * invoke() forwards them, so reordering here changes what the callee receives.
     */
    public BrazeGeofenceTransitionCall(long timestamp, int regionId, String name, GeofenceTransitionType transitionType, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.regionId = regionId;
        this.name = name;
        this.transitionType = transitionType;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return com.braze.managers.m.a(this.timestamp, this.regionId, this.name, this.transitionType);
            default:
                return com.braze.managers.m.b(this.timestamp, this.regionId, this.name, this.transitionType);
        }
    }
}
