/*
 * Returns the shared UpsellGroupDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class UpsellGroupDtoCompanion {
    public final KSerializer serializer() {
        return UpsellGroupDtoSerializer.INSTANCE;
    }
}
