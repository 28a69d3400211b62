/*
 * Holds one IBrazeLocation and on invoke() passes it to BrazeGeofenceManager.J for selector 0,
 * o_2.b for selector 1, or event a_2.b for any other value. The callee's result is returned.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

public final class BrazeLocationCall implements dw.a_2 {
    public final int selector;
    public final IBrazeLocation location;

    public BrazeLocationCall(IBrazeLocation location, int selector) {
        this.selector = selector;
        this.location = location;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.J(this.location);
            case 1:
                return com.braze.managers.o_2.b(this.location);
            default:
                return com.braze.models.outgoing.event.a_2.b(this.location);
        }
    }
}
