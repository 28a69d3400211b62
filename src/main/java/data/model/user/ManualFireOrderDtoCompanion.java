/*
 * Returns the shared ManualFireOrderDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class ManualFireOrderDtoCompanion {
    public final KSerializer serializer() {
        return ManualFireOrderDtoSerializer.INSTANCE;
    }
}
