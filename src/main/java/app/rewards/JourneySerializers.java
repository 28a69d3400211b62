package app.rewards;

public final class JourneySerializers {
    /**
     * Returns the SaleItemDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return SaleItemDtoSerializer.INSTANCE;
    }
}
