/*
 * Returns the shared FaveLocationsDtoSerializer instance as this companion's kotlinx.serialization
 * KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class FaveLocationsDtoCompanion {
    public final KSerializer serializer() {
        return FaveLocationsDtoSerializer.INSTANCE;
    }
}
