/*
 * Producer that wraps one LinkedHashMap and, on invoke, hands it to one of seven data store or
 * trigger-manager static calls chosen by kind.
 */
package app.lambdas;

import com.braze.storage.PushDeliveryDataStoreProvider$Companion;
import com.braze.storage.PushMaxDataStoreProvider$Companion;
import com.braze.storage.SessionStorageDataStoreProvider$Companion;
import com.braze.storage.q1_2;
import com.braze.storage.z0_2;

import java.util.LinkedHashMap;

import functions.Producer;

public final class MapCall implements Producer {
    public final int kind;
    /**
     * The constructor stores the reference without copying it, so later changes the creator makes
     * to the map are visible to whichever call runs.
     */
    public final LinkedHashMap value;

    public MapCall(LinkedHashMap map, int kind) {
        this.kind = kind;
        this.value = map;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 5 are matched exactly; 6 and any unmatched value go to h_2.a.
        switch (this.kind) {
            case 0:
                return PushDeliveryDataStoreProvider$Companion.d(this.value);
            case 1:
                return PushMaxDataStoreProvider$Companion.c(this.value);
            case 2:
                return SessionStorageDataStoreProvider$Companion.c(this.value);
            case 3:
                return q1_2.a(this.value);
            case 4:
                return z0_2.a(this.value);
            case 5:
                return com.braze.triggers.managers.f_2.a(this.value);
            default:
                return com.braze.triggers.managers.h_2.a(this.value);
        }
    }
}
