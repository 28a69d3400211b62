/*
 * Returns the shared RemoveCouponRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class RemoveCouponRequestDtoCompanion {
    public final KSerializer serializer() {
        return RemoveCouponRequestDtoSerializer.INSTANCE;
    }
}
