/*
 * Returns the shared AddFavoritesRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddFavoritesRequestDtoCompanion {
    public final KSerializer serializer() {
        return AddFavoritesRequestDtoSerializer.INSTANCE;
    }
}
