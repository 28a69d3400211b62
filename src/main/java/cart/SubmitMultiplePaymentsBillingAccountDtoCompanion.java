/*
 * Returns the shared SubmitMultiplePaymentsBillingAccountDtoSerializer instance and holds no state
 * of its own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SubmitMultiplePaymentsBillingAccountDtoCompanion {
    public final KSerializer serializer() {
        return SubmitMultiplePaymentsBillingAccountDtoSerializer.INSTANCE;
    }
}
