/*
 * Returns the shared CreateCartRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CreateCartRequestDtoCompanion {
    public final KSerializer serializer() {
        return CreateCartRequestDtoSerializer.INSTANCE;
    }
}
