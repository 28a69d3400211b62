/*
 * Returns the shared UpsellItemDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class UpsellItemDtoCompanion {
    public final KSerializer serializer() {
        return UpsellItemDtoSerializer.INSTANCE;
    }
}
