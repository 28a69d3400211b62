/*
 * Returns the single ChangeAttributesPropertiesSerializer instance to callers asking for this
 * serializer.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class ChangeAttributesPropertiesCompanion {
    public final KSerializer serializer() {
        return ChangeAttributesPropertiesSerializer.INSTANCE;
    }
}
