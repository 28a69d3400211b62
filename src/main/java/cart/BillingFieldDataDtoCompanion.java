/*
 * Returns the shared BillingFieldDataDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BillingFieldDataDtoCompanion {
    public final KSerializer serializer() {
        return BillingFieldDataDtoSerializer.INSTANCE;
    }
}
