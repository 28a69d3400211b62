package app.rewards;

public final class EventSerializers {
    /**
     * Returns the CalculatePriceOrderDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return CalculatePriceOrderDtoSerializer.INSTANCE;
    }
}
