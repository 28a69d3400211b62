/*
 * Returns the shared RecentOrdersDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class RecentOrdersDtoCompanion {
    public final KSerializer serializer() {
        return RecentOrdersDtoSerializer.INSTANCE;
    }
}
