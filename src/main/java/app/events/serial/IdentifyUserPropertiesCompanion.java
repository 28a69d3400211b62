/*
 * Returns the single IdentifyUserPropertiesSerializer instance; SearchPayload exposes this as its
 * Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class IdentifyUserPropertiesCompanion {
    public final KSerializer serializer() {
        return IdentifyUserPropertiesSerializer.INSTANCE;
    }
}
