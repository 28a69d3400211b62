/*
 * Returns the shared CartCustomFieldDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartCustomFieldDtoCompanion {
    public final KSerializer serializer() {
        return CartCustomFieldDtoSerializer.INSTANCE;
    }
}
