/*
 * Returns the shared ReceivingUserDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ReceivingUserDtoCompanion {
    public final KSerializer serializer() {
        return ReceivingUserDtoSerializer.INSTANCE;
    }
}
