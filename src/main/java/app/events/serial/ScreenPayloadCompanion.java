/*
 * Returns the single AddToWishListEventPropertiesSerializer instance; UserPayload exposes this as
 * its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class ScreenPayloadCompanion {
    public final KSerializer serializer() {
        return AddToWishListEventPropertiesSerializer.INSTANCE;
    }
}
