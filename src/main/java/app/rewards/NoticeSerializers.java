package app.rewards;

public final class NoticeSerializers {
    /**
     * Returns the ExecuteSaleRequestDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return ExecuteSaleRequestDtoSerializer.INSTANCE;
    }
}
