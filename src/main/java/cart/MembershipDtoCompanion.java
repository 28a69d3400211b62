package cart;

import kotlinx.serialization.KSerializer;

public final class MembershipDtoCompanion {
    public final KSerializer serializer() {
        return MembershipDtoSerializer.INSTANCE;
    }
}
