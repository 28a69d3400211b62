package app.rewards;

public final class RewardTypeCompanion {
    /**
     * Returns the RewardTypeSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RewardTypeSerializer.INSTANCE;
    }
}
