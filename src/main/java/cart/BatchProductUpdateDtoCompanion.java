/*
 * Returns the shared BatchProductUpdateDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BatchProductUpdateDtoCompanion {
    public final KSerializer serializer() {
        return BatchProductUpdateDtoSerializer.INSTANCE;
    }
}
