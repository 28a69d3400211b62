/*
 * Returns the single BasePayloadObjectSerializer instance, which BasePayload exposes as its
 * Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class BasePayloadSerializer {
    public final KSerializer serializer() {
        return BasePayloadObjectSerializer.INSTANCE;
    }
}
