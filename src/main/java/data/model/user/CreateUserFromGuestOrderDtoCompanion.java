/*
 * Returns the shared CreateUserFromGuestOrderDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class CreateUserFromGuestOrderDtoCompanion {
    public final KSerializer serializer() {
        return CreateUserFromGuestOrderDtoSerializer.INSTANCE;
    }
}
