/*
 * Returns the shared BillingFieldDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BillingFieldDtoCompanion {
    public final KSerializer serializer() {
        return BillingFieldDtoSerializer.INSTANCE;
    }
}
