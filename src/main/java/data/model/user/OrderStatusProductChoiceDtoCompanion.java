package data.model.user;

import wz.KSerializer;

public final class OrderStatusProductChoiceDtoCompanion {
    public final KSerializer serializer() {
        // Returns the static OrderStatusProductChoiceDtoSerializer.INSTANCE; nothing is built per
        // call.
        return OrderStatusProductChoiceDtoSerializer.INSTANCE;
    }
}
