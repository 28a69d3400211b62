/*
 * Returns the single ApplicationEventPropertiesSerializer instance; ProductPayload exposes this as
 * its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class SearchPayloadCompanion {
    public final KSerializer serializer() {
        return ApplicationEventPropertiesSerializer.INSTANCE;
    }
}
