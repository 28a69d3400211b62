package app.rewards;

public final class RewardRuleTypeCompanion {
    /**
     * Returns the RewardRuleTypeSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardRuleTypeSerializer.INSTANCE;
    }
}
