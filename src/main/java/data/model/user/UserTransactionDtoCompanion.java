/*
 * Returns the shared UserTransactionDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserTransactionDtoCompanion {
    public final KSerializer serializer() {
        return UserTransactionDtoSerializer.INSTANCE;
    }
}
