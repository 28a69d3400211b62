package app.rewards;

public final class FeeSerializers {
    /**
     * Returns the RequiredItemDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return RequiredItemDto.Companion.serializer();
    }
}
