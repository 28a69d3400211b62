/*
 * serializer() hands back the shared TimesDtoSerializer.INSTANCE on every call.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class TimesDtoCompanion {
    public final KSerializer serializer() {
        return TimesDtoSerializer.INSTANCE;
    }
}
