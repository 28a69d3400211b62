/*
 * Returns the shared SetOnPremiseDetailsRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SetOnPremiseDetailsRequestDtoCompanion {
    public final KSerializer serializer() {
        return SetOnPremiseDetailsRequestDtoSerializer.INSTANCE;
    }
}
