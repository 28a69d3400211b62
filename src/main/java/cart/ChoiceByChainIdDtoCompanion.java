/*
 * Returns the shared ChoiceByChainIdDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ChoiceByChainIdDtoCompanion {
    public final KSerializer serializer() {
        return ChoiceByChainIdDtoSerializer.INSTANCE;
    }
}
