/*
 * Returns the single SyncCartEventPropertiesSerializer instance; ProductViewPayload exposes this
 * as its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class SyncCartEventPropertiesCompanion {
    public final KSerializer serializer() {
        return SyncCartEventPropertiesSerializer.INSTANCE;
    }
}
