package app.rewards;

public final class FeeSerializers {
    /**
     * Returns the RequiredItemDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RequiredItemDtoSerializer.INSTANCE;
    }
}
