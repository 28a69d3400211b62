/*
 * Returns the single FilterItemsEventPropertiesSerializer instance; CheckoutPayload exposes this
 * as its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class CheckoutCompanion {
    public final KSerializer serializer() {
        return FilterItemsEventPropertiesSerializer.INSTANCE;
    }
}
