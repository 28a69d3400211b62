package app.rewards;

public final class HoursSerializers {
    /**
     * Returns the CalculatePriceRequestDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return CalculatePriceRequestDtoSerializer.INSTANCE;
    }
}
