/*
 * Holds a note event decoded from input. The seen mask must carry bits 1 and 2; then BasePayload
 * takes the type and the text is stored.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class NotePayload extends BasePayload {
    public static final NotePayloadCompanion Companion = new NotePayloadCompanion();
    public final String text;

    public NotePayload(int seen, String type, String text) {
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, PushOptOutPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.text = text;
    }
}
