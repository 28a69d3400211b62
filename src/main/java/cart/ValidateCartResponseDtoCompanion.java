/*
 * Returns the shared ValidateCartResponseDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ValidateCartResponseDtoCompanion {
    public final KSerializer serializer() {
        return ValidateCartResponseDtoSerializer.INSTANCE;
    }
}
