package app.rewards;

public final class WalletSerializers {
    /**
     * Returns the RewardValidationReasonSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardValidationReasonSerializer.INSTANCE;
    }
}
