/*
 * Binds one boolean to one of four calls and passes that same flag to whichever call runs on
 * invoke(). Selectors 0, 1 and 2 reach BrazeGeofenceManager.c, e and z, and any other value
 * reaches Braze.C.
 */
package app.analytics3;

import com.braze.Braze;
import com.braze.managers.BrazeGeofenceManager;

public final class BrazeBooleanCall implements dw.a_2 {
    public final int selector;
    public final boolean flag;

    /**
     * The flag comes first and the selector last here, the reverse of the field order.
     */
    public BrazeBooleanCall(boolean flag, int selector) {
        this.selector = selector;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.c(this.flag);
            case 1:
                return BrazeGeofenceManager.e(this.flag);
            case 2:
                return BrazeGeofenceManager.z(this.flag);
            default:
                return Braze.C(this.flag);
        }
    }
}
