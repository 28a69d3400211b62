/*
 * Returns the single SubmissionEventPropertiesSerializer instance; PurchasePayload exposes this as
 * its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class SubmissionEventPropertiesCompanion {
    public final KSerializer serializer() {
        return SubmissionEventPropertiesSerializer.INSTANCE;
    }
}
