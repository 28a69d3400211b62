/*
 * Returns the shared SubmitMultiplePaymentsRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SubmitMultiplePaymentsRequestDtoCompanion {
    public final KSerializer serializer() {
        return SubmitMultiplePaymentsRequestDtoSerializer.INSTANCE;
    }
}
