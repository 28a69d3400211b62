/*
 * Returns the shared TransferCartRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class TransferCartRequestDtoCompanion {
    public final KSerializer serializer() {
        return TransferCartRequestDtoSerializer.INSTANCE;
    }
}
