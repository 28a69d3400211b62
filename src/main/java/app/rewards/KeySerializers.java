package app.rewards;

public final class KeySerializers {
    /**
     * Returns the MissingItemsReasonSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return MissingItemsReasonSerializer.INSTANCE;
    }
}
