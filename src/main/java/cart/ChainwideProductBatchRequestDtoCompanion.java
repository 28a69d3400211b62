/*
 * Returns the shared ChainwideProductBatchRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ChainwideProductBatchRequestDtoCompanion {
    public final KSerializer serializer() {
        return ChainwideProductBatchRequestDtoSerializer.INSTANCE;
    }
}
