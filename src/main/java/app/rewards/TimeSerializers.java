package app.rewards;

public final class TimeSerializers {
    /**
     * Returns the RewardValidationDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationDtoSerializer.INSTANCE;
    }
}
