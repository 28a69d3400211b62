/*
 * Returns the shared DiscountSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class DiscountCompanion {
    public final KSerializer serializer() {
        return DiscountSerializer.INSTANCE;
    }
}
