/*
 * serializer() hands back the shared DeliveryModeDtoSerializer.INSTANCE on every call.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class DeliveryModeDtoCompanion {
    public final KSerializer serializer() {
        return DeliveryModeDtoSerializer.INSTANCE;
    }
}
