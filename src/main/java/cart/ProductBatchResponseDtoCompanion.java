package cart;

import kotlinx.serialization.KSerializer;

public final class ProductBatchResponseDtoCompanion {
    public final KSerializer serializer() {
        return ProductBatchResponseDtoSerializer.INSTANCE;
    }
}
