/*
 * Returns the shared AddChainwideProductRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class AddChainwideProductRequestDtoCompanion {
    public final KSerializer serializer() {
        return AddChainwideProductRequestDtoSerializer.INSTANCE;
    }
}
