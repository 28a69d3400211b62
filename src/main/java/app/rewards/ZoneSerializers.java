package app.rewards;

public final class ZoneSerializers {
    /**
     * Returns the RecipientDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RecipientDtoSerializer.INSTANCE;
    }
}
