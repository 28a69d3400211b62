/*
 * Returns the shared VerifyPinResponseSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class VerifyPinResponseDtoCompanion {
    public final KSerializer serializer() {
        return VerifyPinResponseSerializer.INSTANCE;
    }
}
