package cart;

import kotlinx.serialization.KSerializer;

public final class MetadataDto {
    public final KSerializer serializer() {
        return CartDonationDtoSerializer.INSTANCE;
    }
}
