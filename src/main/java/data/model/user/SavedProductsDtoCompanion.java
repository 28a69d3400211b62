/*
 * Returns the shared SavedProductsDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class SavedProductsDtoCompanion {
    public final KSerializer serializer() {
        return SavedProductsDtoSerializer.INSTANCE;
    }
}
