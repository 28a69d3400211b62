package data.model.user;

import kotlinx.serialization.KSerializer;

public final class AppBarIcons {
    public final KSerializer serializer() {
        // Returns the static OrderStatusProductDtoSerializer.INSTANCE; nothing is built per call.
        return OrderStatusProductDtoSerializer.INSTANCE;
    }
}
