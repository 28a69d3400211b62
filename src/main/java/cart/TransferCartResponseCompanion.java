/*
 * Returns the shared TransferCartResponseSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class TransferCartResponseCompanion {
    public final KSerializer serializer() {
        return TransferCartResponseSerializer.INSTANCE;
    }
}
