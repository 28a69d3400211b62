/*
 * Returns the shared CreateFaveFromOrderDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class CreateFaveFromOrderDtoCompanion {
    public final KSerializer serializer() {
        return CreateFaveFromOrderDtoSerializer.INSTANCE;
    }
}
