/*
 * Returns the shared CartProductDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartProductDtoCompanion {
    public final KSerializer serializer() {
        return CartProductDtoSerializer.INSTANCE;
    }
}
