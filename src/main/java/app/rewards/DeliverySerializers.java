package app.rewards;

public final class DeliverySerializers {
    /**
     * Returns the RuleEvaluationDetailsDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RuleEvaluationDetailsDtoSerializer.INSTANCE;
    }
}
