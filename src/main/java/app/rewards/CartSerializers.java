package app.rewards;

public final class CartSerializers {
    /**
     * Returns the RequiredItemDetailsDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return RequiredItemDetailsDtoSerializer.INSTANCE;
    }
}
