/*
 * Returns the shared SubmitSinglePaymentRequestDtoSerializer instance and holds no state of its
 * own.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class SubmitSinglePaymentRequestDtoCompanion {
    public final KSerializer serializer() {
        return SubmitSinglePaymentRequestDtoSerializer.INSTANCE;
    }
}
