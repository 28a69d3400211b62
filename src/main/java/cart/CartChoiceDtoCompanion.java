/*
 * Returns the shared CartChoiceDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartChoiceDtoCompanion {
    public final KSerializer serializer() {
        return CartChoiceDtoSerializer.INSTANCE;
    }
}
