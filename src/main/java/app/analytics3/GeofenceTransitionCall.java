/*
 * Holds a name and a transition type and on invoke() passes both, in that order, to
 * BrazeGeofenceManager.I for selector 0 or to m.b for any other value. Only the first branch stays
 * inside BrazeGeofenceManager, and the result is returned unchanged.
 */
package app.analytics3;

import com.braze.enums.GeofenceTransitionType;
import com.braze.managers.BrazeGeofenceManager;

public final class GeofenceTransitionCall implements dw.a_2 {
    public final int selector;
    public final String name;
    public final GeofenceTransitionType transitionType;

    public GeofenceTransitionCall(String name, GeofenceTransitionType transitionType, int selector) {
        this.selector = selector;
        this.name = name;
        this.transitionType = transitionType;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.I(this.name, this.transitionType);
            default:
                return com.braze.managers.m.b(this.name, this.transitionType);
        }
    }
}
