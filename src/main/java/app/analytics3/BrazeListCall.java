/*
 * Holds one raw ArrayList and hands it on invoke() to one of eight calls. Selector 0 reaches
 * BrazeGeofenceManager.d, 1 reaches f0_2.a, 2 and 3 reach i_2.a and i_2.c, and 4 to 6 reach the
 * banner, content-card and trigger data-store companions. Any other value reaches f_2.d.
 */
package app.analytics3;

import com.braze.managers.BrazeGeofenceManager;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.storage.ContentCardsDataStoreProvider$Companion;
import com.braze.storage.TriggerDataStoreProvider$Companion;

import java.util.ArrayList;

public final class BrazeListCall implements dw.a_2 {
    public final int selector;
    /**
     * The constructor keeps the caller's reference without copying it, so whatever the list holds
     * when invoke() runs is what the callee receives.
     */
    public final ArrayList list;

    public BrazeListCall(int selector, ArrayList list) {
        this.selector = selector;
        this.list = list;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeGeofenceManager.d(this.list);
            case 1:
                return com.braze.managers.f0_2.a(this.list);
            case 2:
                return com.braze.managers.i_2.a(this.list);
            case 3:
                return com.braze.managers.i_2.c(this.list);
            case 4:
                return BannersDataStoreProvider$Companion.d(this.list);
            case 5:
                return ContentCardsDataStoreProvider$Companion.h(this.list);
            case 6:
                return TriggerDataStoreProvider$Companion.a(this.list);
            default:
                return com.braze.triggers.managers.f_2.d(this.list);
        }
    }
}
