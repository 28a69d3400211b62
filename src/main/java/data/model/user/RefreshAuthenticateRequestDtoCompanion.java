/*
 * Returns the shared RefreshAuthenticateRequestDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class RefreshAuthenticateRequestDtoCompanion {
    public final KSerializer serializer() {
        return RefreshAuthenticateRequestDtoSerializer.INSTANCE;
    }
}
