/*
 * Base of the event payloads, holding the event type string. The decoding constructor requires bit
 * 1 of the seen mask before storing the type, while the plain constructor stores it as given.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public class BasePayload {
    public static final BasePayloadSerializer Companion = new BasePayloadSerializer();
    public final String type;

    public BasePayload(int seen, String type) {
        // Each bit of seen marks a field present in the decoded input.
        if (1 != (seen & 1)) {
            EnumDescriptorFactory.throwMissingFields(seen, 1, BasePayloadObjectSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
    }

    public BasePayload(String type) {
        this.type = type;
    }
}
