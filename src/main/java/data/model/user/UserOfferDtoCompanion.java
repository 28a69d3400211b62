/*
 * Returns the shared UserOfferDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserOfferDtoCompanion {
    public final KSerializer serializer() {
        return UserOfferDtoSerializer.INSTANCE;
    }
}
