/*
 * Returns the shared UserExistsRequestDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserExistsRequestDtoCompanion {
    public final KSerializer serializer() {
        return UserExistsRequestDtoSerializer.INSTANCE;
    }
}
