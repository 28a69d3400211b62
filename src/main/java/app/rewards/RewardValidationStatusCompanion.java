package app.rewards;

public final class RewardValidationStatusCompanion {
    /**
     * Returns the RewardValidationStatusSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationStatusSerializer.INSTANCE;
    }
}
