package app.rewards;

public final class GiftSerializers {
    /**
     * Returns the SaleGroupDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return SaleGroupDtoSerializer.INSTANCE;
    }
}
