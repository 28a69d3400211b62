package app.rewards;

public final class PriceSerializers {
    /**
     * Returns the OrderItemDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return OrderItemDtoSerializer.INSTANCE;
    }
}
