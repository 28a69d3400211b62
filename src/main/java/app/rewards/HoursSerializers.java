package app.rewards;

public final class HoursSerializers {
    /**
     * Returns the CalculatePriceRequestDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CalculatePriceRequestDto.Companion.serializer();
    }
}
