/*
 * Returns the shared VerifyPinRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class VerifyPinRequestDtoCompanion {
    public final KSerializer serializer() {
        return VerifyPinRequestDtoSerializer.INSTANCE;
    }
}
