/*
 * serializer() hands back the shared CalendarsDtoSerializer.INSTANCE on every call.
 */
package restaurant.dto;

import kotlinx.serialization.KSerializer;

public final class CalendarsDtoCompanion {
    public final KSerializer serializer() {
        return CalendarsDtoSerializer.INSTANCE;
    }
}
