package cart;

import kotlinx.serialization.KSerializer;

public final class ProductBatchRequestDtoCompanion {
    public final KSerializer serializer() {
        return ProductBatchRequestDtoSerializer.INSTANCE;
    }
}
