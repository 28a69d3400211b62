package app.rewards;

public final class LocationSerializers {
    /**
     * Returns the EligibilityStatusSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return EligibilityStatusSerializer.INSTANCE;
    }
}
