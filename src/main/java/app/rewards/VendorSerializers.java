package app.rewards;

public final class VendorSerializers {
    /**
     * Returns the PaymentMethodDtoSerializer INSTANCE field on every call.
     */
    public final wz.c_2 serializer() {
        return PaymentMethodDtoSerializer.INSTANCE;
    }
}
