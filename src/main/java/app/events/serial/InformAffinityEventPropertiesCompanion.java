/*
 * Returns the single InformAffinityEventPropertiesSerializer instance; ListPayload exposes this as
 * its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class InformAffinityEventPropertiesCompanion {
    public final KSerializer serializer() {
        return InformAffinityEventPropertiesSerializer.INSTANCE;
    }
}
