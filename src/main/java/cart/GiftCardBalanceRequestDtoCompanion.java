/*
 * Returns the shared GiftCardBalanceRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class GiftCardBalanceRequestDtoCompanion {
    public final KSerializer serializer() {
        return GiftCardBalanceRequestDtoSerializer.INSTANCE;
    }
}
