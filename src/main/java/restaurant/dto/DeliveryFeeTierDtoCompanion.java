/*
 * serializer() hands back the shared DeliveryFeeTierDtoSerializer.INSTANCE on every call.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class DeliveryFeeTierDtoCompanion {
    public final KSerializer serializer() {
        return DeliveryFeeTierDtoSerializer.INSTANCE;
    }
}
