/*
 * Returns the single AddToCartSerializer instance that AddToCartPayload exposes as its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class AddToCartCompanion {
    public final KSerializer serializer() {
        return AddToCartSerializer.INSTANCE;
    }
}
