/*
 * Returns the shared ValidationMessageDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ValidationMessageDtoCompanion {
    public final KSerializer serializer() {
        return ValidationMessageDtoSerializer.INSTANCE;
    }
}
