package app.rewards;

public final class BannerSerializers {
    /**
     * Returns the CalculatePriceDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return CalculatePriceDtoSerializer.INSTANCE;
    }
}
