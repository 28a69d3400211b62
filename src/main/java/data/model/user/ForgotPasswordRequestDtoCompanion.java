/*
 * Returns the shared ForgotPasswordRequestDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class ForgotPasswordRequestDtoCompanion {
    public final KSerializer serializer() {
        return ForgotPasswordRequestDtoSerializer.INSTANCE;
    }
}
