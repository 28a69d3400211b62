package app.rewards;

public final class RewardRuleTypeCompanion {
    /**
     * Returns the RewardValidationItemReasonSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardValidationItemReasonSerializer.INSTANCE;
    }
}
