package cart;

import kotlinx.serialization.KSerializer;

public final class LoyaltyRewardDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltyRewardDtoSerializer.INSTANCE;
    }
}
