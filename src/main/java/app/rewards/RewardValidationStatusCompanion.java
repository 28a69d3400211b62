package app.rewards;

public final class RewardValidationStatusCompanion {
    /**
     * Returns the EligibilityStatusSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return EligibilityStatusSerializer.INSTANCE;
    }
}
