/*
 * Returns the single CartInnerItemSerializer instance to callers asking for this serializer.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class CartInnerItemCompanion {
    public final KSerializer serializer() {
        return CartInnerItemSerializer.INSTANCE;
    }
}
