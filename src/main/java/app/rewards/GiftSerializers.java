package app.rewards;

public final class GiftSerializers {
    /**
     * Returns the SaleGroupDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SaleGroupDto.Companion.serializer();
    }
}
