/*
 * Returns the shared SetTipAmountDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SetTipAmountDtoCompanion {
    public final KSerializer serializer() {
        return SetTipAmountDtoSerializer.INSTANCE;
    }
}
