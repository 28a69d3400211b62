/*
 * Returns the single PurchaseEventPropertiesSerializer instance to callers asking for this
 * serializer.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class PurchaseEventPropertiesCompanion {
    public final KSerializer serializer() {
        return PurchaseEventPropertiesSerializer.INSTANCE;
    }
}
