/*
 * Returns the shared CCSFTokenDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CCSFTokenDtoCompanion {
    public final KSerializer serializer() {
        return CCSFTokenDtoSerializer.INSTANCE;
    }
}
