package cart;

import kotlinx.serialization.KSerializer;

public final class LoyaltyBalanceDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltyBalanceDtoSerializer.INSTANCE;
    }
}
