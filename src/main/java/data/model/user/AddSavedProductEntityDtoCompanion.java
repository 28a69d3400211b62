/*
 * Returns the shared AddSavedProductEntityDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class AddSavedProductEntityDtoCompanion {
    public final KSerializer serializer() {
        return AddSavedProductEntityDtoSerializer.INSTANCE;
    }
}
