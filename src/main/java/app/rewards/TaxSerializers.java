package app.rewards;

public final class TaxSerializers {
    /**
     * Returns the OrderItemGroupDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return OrderItemGroupDtoSerializer.INSTANCE;
    }
}
