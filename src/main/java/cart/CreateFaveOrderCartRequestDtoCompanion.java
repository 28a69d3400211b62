/*
 * Returns the shared CreateFaveOrderCartRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CreateFaveOrderCartRequestDtoCompanion {
    public final KSerializer serializer() {
        return CreateFaveOrderCartRequestDtoSerializer.INSTANCE;
    }
}
