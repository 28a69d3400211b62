package app.rewards;

public final class CartSerializers {
    /**
     * Returns the RequiredItemDetailsDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RequiredItemDetailsDto.Companion.serializer();
    }
}
