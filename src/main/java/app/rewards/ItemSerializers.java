package app.rewards;

public final class ItemSerializers {
    /**
     * Returns the RewardRuleFeedbackDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RewardRuleFeedbackDtoSerializer.INSTANCE;
    }
}
