/*
 * Returns the shared TimeWantedRequestDtoSerializer instance and holds no state.
 */
package cart;

import kotlinx.serialization.KSerializer;

public final class TimeWantedRequestDtoCompanion {
    public final KSerializer serializer() {
        return TimeWantedRequestDtoSerializer.INSTANCE;
    }
}
