/*
 * Returns the single InformAffinityDataSerializer instance; BatchPayload exposes this as its
 * Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class CartTransferResult {
    public final KSerializer serializer() {
        return InformAffinityDataSerializer.INSTANCE;
    }
}
