/*
 * Returns the shared UserOffersDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserOffersDtoCompanion {
    public final KSerializer serializer() {
        return UserOffersDtoSerializer.INSTANCE;
    }
}
