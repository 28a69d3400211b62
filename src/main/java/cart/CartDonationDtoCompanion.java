/*
 * Gives kotlinx.serialization the shared CartDonationDtoSerializer instance whenever a serializer
 * is requested.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class CartDonationDtoCompanion {
    public final KSerializer serializer() {
        return CartDonationDtoSerializer.INSTANCE;
    }
}
