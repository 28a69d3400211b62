/*
 * Returns the shared AddProductRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddProductRequestDtoCompanion {
    public final KSerializer serializer() {
        return AddProductRequestDtoSerializer.INSTANCE;
    }
}
