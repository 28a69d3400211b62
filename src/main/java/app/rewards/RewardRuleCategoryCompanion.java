package app.rewards;

public final class RewardRuleCategoryCompanion {
    /**
     * Returns the MissingItemsReasonSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return MissingItemsReasonSerializer.INSTANCE;
    }
}
