package app.rewards;

public final class QuoteSerializers {
    /**
     * Returns the RewardSourceSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardSourceSerializer.INSTANCE;
    }
}
