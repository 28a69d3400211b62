/*
 * Returns the shared OrderStatusProductDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class OrderStatusProductDtoCompanion {
    public final KSerializer serializer() {
        return OrderStatusProductDtoSerializer.INSTANCE;
    }
}
