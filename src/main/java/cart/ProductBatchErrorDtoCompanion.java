package cart;

import kotlinx.serialization.KSerializer;

public final class ProductBatchErrorDtoCompanion {
    public final KSerializer serializer() {
        return ProductBatchErrorDtoSerializer.INSTANCE;
    }
}
