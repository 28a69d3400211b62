/*
 * Returns the shared ApplyCouponRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ApplyCouponRequestDtoCompanion {
    public final KSerializer serializer() {
        return ApplyCouponRequestDtoSerializer.INSTANCE;
    }
}
