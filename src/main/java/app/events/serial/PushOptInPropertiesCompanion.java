/*
 * Returns the single PushOptInPropertiesSerializer instance; TokenPayload exposes this as its
 * Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class PushOptInPropertiesCompanion {
    public final KSerializer serializer() {
        return PushOptInPropertiesSerializer.INSTANCE;
    }
}
