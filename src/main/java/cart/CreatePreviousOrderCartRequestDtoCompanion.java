/*
 * Returns the shared CreatePreviousOrderCartRequestDtoSerializer instance and holds no state of
 * its own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CreatePreviousOrderCartRequestDtoCompanion {
    public final KSerializer serializer() {
        return CreatePreviousOrderCartRequestDtoSerializer.INSTANCE;
    }
}
