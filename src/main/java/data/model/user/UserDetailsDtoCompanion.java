/*
 * Returns the shared UserDetailsDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserDetailsDtoCompanion {
    public final KSerializer serializer() {
        return UserDetailsDtoSerializer.INSTANCE;
    }
}
