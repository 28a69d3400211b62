/*
 * Returns the shared AddRecentOrderToBasketDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddRecentOrderToBasketDtoCompanion {
    public final KSerializer serializer() {
        return AddRecentOrderToBasketDtoSerializer.INSTANCE;
    }
}
