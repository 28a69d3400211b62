package app.rewards;

public final class OfferSerializers {
    /**
     * Returns the RewardValidationItemReasonSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardValidationItemReasonSerializer.INSTANCE;
    }
}
