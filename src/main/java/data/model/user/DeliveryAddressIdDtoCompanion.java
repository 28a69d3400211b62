/*
 * Returns the shared DeliveryAddressIdDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class DeliveryAddressIdDtoCompanion {
    public final KSerializer serializer() {
        return DeliveryAddressIdDtoSerializer.INSTANCE;
    }
}
