package app.rewards;

public final class RewardTypeCompanion {
    /**
     * Returns the RewardSourceSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardSourceSerializer.INSTANCE;
    }
}
