/*
 * Returns the single PushOptOutPropertiesSerializer instance; NotePayload exposes this as its
 * Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class NotePayloadCompanion {
    public final KSerializer serializer() {
        return PushOptOutPropertiesSerializer.INSTANCE;
    }
}
