/*
 * Returns the shared CouponDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CouponDtoCompanion {
    public final KSerializer serializer() {
        return CouponDtoSerializer.INSTANCE;
    }
}
