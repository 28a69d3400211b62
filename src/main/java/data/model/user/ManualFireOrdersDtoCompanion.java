/*
 * Returns the shared ManualFireOrdersDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class ManualFireOrdersDtoCompanion {
    public final KSerializer serializer() {
        return ManualFireOrdersDtoSerializer.INSTANCE;
    }
}
