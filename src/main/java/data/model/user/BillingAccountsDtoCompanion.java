/*
 * Returns the shared BillingAccountsDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class BillingAccountsDtoCompanion {
    public final KSerializer serializer() {
        return BillingAccountsDtoSerializer.INSTANCE;
    }
}
