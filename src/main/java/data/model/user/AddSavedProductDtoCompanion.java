/*
 * Returns the shared AddSavedProductDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class AddSavedProductDtoCompanion {
    public final KSerializer serializer() {
        return AddSavedProductDtoSerializer.INSTANCE;
    }
}
