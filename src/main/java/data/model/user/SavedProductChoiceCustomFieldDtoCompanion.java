/*
 * Returns the shared SavedProductChoiceCustomFieldDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class SavedProductChoiceCustomFieldDtoCompanion {
    public final KSerializer serializer() {
        return SavedProductChoiceCustomFieldDtoSerializer.INSTANCE;
    }
}
