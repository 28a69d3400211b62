/*
 * Returns the shared RecentOrderDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class RecentOrderDtoCompanion {
    public final KSerializer serializer() {
        return RecentOrderDtoSerializer.INSTANCE;
    }
}
