/*
 * Returns the shared CreateFaveDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class CreateFaveDtoCompanion {
    public final KSerializer serializer() {
        return CreateFaveDtoSerializer.INSTANCE;
    }
}
