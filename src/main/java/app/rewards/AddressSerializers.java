package app.rewards;

public final class AddressSerializers {
    /**
     * Returns the RewardValidationRequestDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardValidationRequestDtoSerializer.INSTANCE;
    }
}
