/*
 * Returns the shared CartDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartDtoCompanion {
    public final KSerializer serializer() {
        return CartDtoSerializer.INSTANCE;
    }
}
