/*
 * Returns the shared RequestSavedProductChoiceDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class RequestSavedProductChoiceDtoCompanion {
    public final KSerializer serializer() {
        return RequestSavedProductChoiceDtoSerializer.INSTANCE;
    }
}
