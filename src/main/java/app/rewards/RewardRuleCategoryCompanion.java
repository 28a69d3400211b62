package app.rewards;

public final class RewardRuleCategoryCompanion {
    /**
     * Returns the RewardRuleCategorySerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardRuleCategorySerializer.INSTANCE;
    }
}
