/*
 * Returns the shared CommunicationPreferencesDtoSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class CommunicationPreferencesDtoCompanion {
    public final KSerializer serializer() {
        return CommunicationPreferencesDtoSerializer.INSTANCE;
    }
}
