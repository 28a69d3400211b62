package cart;

import kotlinx.serialization.KSerializer;

public final class LoyaltyRewardsDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltyRewardsDto.Companion.serializer();
    }
}
