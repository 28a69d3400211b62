/*
 * Returns the shared UpdateDonationRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class UpdateDonationRequestDtoCompanion {
    public final KSerializer serializer() {
        return UpdateDonationRequestDtoSerializer.INSTANCE;
    }
}
