/*
 * serializer() hands back the shared TimeRangeDtoSerializer.INSTANCE on every call.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class TimeRangeDtoCompanion {
    public final KSerializer serializer() {
        return TimeRangeDtoSerializer.INSTANCE;
    }
}
