package cart;

import kotlinx.serialization.KSerializer;

public final class LoyaltySchemeDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltySchemeDtoSerializer.INSTANCE;
    }
}
