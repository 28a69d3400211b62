/*
 * Returns the shared LoyaltyVendorDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class LoyaltyVendorDtoCompanion {
    public final KSerializer serializer() {
        return LoyaltyVendorDtoSerializer.INSTANCE;
    }
}
