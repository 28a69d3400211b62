/*
 * Returns the shared UpdateProfileRequestDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UpdateProfileRequestDtoCompanion {
    public final KSerializer serializer() {
        return UpdateProfileRequestDtoSerializer.INSTANCE;
    }
}
