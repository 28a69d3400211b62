/*
 * Returns the single PromoCodeEnterEventPropertiesSerializer instance; ScreenPayload exposes this
 * as its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class PromoCodeEnterEventPropertiesCompanion {
    public final KSerializer serializer() {
        return PromoCodeEnterEventPropertiesSerializer.INSTANCE;
    }
}
