/*
 * Returns the shared GiftCardBalancesDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class GiftCardBalancesDtoCompanion {
    public final KSerializer serializer() {
        return GiftCardBalancesDtoSerializer.INSTANCE;
    }
}
