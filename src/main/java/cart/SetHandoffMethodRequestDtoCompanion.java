/*
 * Returns the shared SetHandoffMethodRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SetHandoffMethodRequestDtoCompanion {
    public final KSerializer serializer() {
        return SetHandoffMethodRequestDtoSerializer.INSTANCE;
    }
}
