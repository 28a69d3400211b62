/*
 * Returns the shared AuthenticateRequestDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class AuthenticateRequestDtoCompanion {
    public final KSerializer serializer() {
        return AuthenticateRequestDtoSerializer.INSTANCE;
    }
}
