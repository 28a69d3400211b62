/*
 * Delegates to BillingSchemeDto's own companion instead of naming a serializer.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BillingSchemeDtoCompanion {
    public final KSerializer serializer() {
        return BillingSchemeDto.Companion.serializer();
    }
}
