package app.rewards;

public final class KeySerializers {
    /**
     * Returns the MissingItemsReasonSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return MissingItemsReasonSerializer.INSTANCE;
    }
}
