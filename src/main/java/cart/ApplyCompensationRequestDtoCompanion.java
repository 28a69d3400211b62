/*
 * Returns the shared ApplyCompensationRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ApplyCompensationRequestDtoCompanion {
    public final KSerializer serializer() {
        return ApplyCompensationRequestDtoSerializer.INSTANCE;
    }
}
