/*
 * Returns the shared UpsellsResponseDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class UpsellsResponseDtoCompanion {
    public final KSerializer serializer() {
        return UpsellsResponseDtoSerializer.INSTANCE;
    }
}
