/*
 * Returns the shared DeliveryAddressesDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class DeliveryAddressesDtoCompanion {
    public final KSerializer serializer() {
        return DeliveryAddressesDtoSerializer.INSTANCE;
    }
}
