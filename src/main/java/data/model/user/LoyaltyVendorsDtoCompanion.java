/*
 * Returns the shared LoyaltyVendorsDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class LoyaltyVendorsDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltyVendorsDtoSerializer.INSTANCE;
    }
}
