/*
 * Returns the static PaymentMethodDtoSerializer instance as the kotlinx serializer on every call.
 */
package app.rewards;

public final class PaymentMethodDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentMethodDtoSerializer.INSTANCE;
    }
}
