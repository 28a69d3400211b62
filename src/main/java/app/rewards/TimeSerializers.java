package app.rewards;

public final class TimeSerializers {
    /**
     * Returns the RewardValidationDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardValidationDtoSerializer.INSTANCE;
    }
}
