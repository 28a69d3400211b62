package app.rewards;

public final class PriceSerializers {
    /**
     * Returns the OrderItemDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return OrderItemDtoSerializer.INSTANCE;
    }
}
