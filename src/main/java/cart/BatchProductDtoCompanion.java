/*
 * Returns the shared BatchProductDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BatchProductDtoCompanion {
    public final KSerializer serializer() {
        return BatchProductDtoSerializer.INSTANCE;
    }
}
