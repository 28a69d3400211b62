package app.rewards;

public final class KioskSerializers {
    /**
     * Returns the ExecuteSaleDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return ExecuteSaleDtoSerializer.INSTANCE;
    }
}
