/*
 * Returns the shared AddProductBatchRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddProductBatchRequestDtoCompanion {
    public final KSerializer serializer() {
        return AddProductBatchRequestDtoSerializer.INSTANCE;
    }
}
