/*
 * Returns the shared SavedProductsSavedProductDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class SavedProductsSavedProductDtoCompanion {
    public final KSerializer serializer() {
        return SavedProductsSavedProductDtoSerializer.INSTANCE;
    }
}
