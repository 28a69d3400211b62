package app.rewards;

public final class WalletSerializers {
    /**
     * Returns the RewardValidationReasonSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationReasonSerializer.INSTANCE;
    }
}
