/*
 * Returns the shared BillingSchemesSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class BillingSchemesCompanion {
    public final KSerializer serializer() {
        return BillingSchemesSerializer.INSTANCE;
    }
}
