package app.rewards;

public final class NoticeSerializers {
    /**
     * Returns the ExecuteSaleRequestDtoSerializer INSTANCE field on every call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ExecuteSaleRequestDto.Companion.serializer();
    }
}
