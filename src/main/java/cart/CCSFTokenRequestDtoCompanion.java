/*
 * Returns the shared CCSFTokenRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CCSFTokenRequestDtoCompanion {
    public final KSerializer serializer() {
        return CCSFTokenRequestDtoSerializer.INSTANCE;
    }
}
