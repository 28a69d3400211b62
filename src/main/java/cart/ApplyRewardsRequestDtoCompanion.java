/*
 * Returns the shared ApplyRewardsRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class ApplyRewardsRequestDtoCompanion {
    public final KSerializer serializer() {
        return ApplyRewardsRequestDtoSerializer.INSTANCE;
    }
}
