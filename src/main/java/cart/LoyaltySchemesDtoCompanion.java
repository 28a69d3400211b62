package cart;

import kotlinx.serialization.KSerializer;

public final class LoyaltySchemesDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltySchemesDtoSerializer.INSTANCE;
    }
}
