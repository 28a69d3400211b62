/*
 * Abstract base extending CustomEventProperties whose serialization is handed to
 * JsonElementSerializer.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serializers.JsonElementSerializer;

@Serializable(with = JsonElementSerializer.class)
public abstract class SourceEnvelope extends CustomEventProperties {
    public static final SourceEnvelopeCompanion Companion = new SourceEnvelopeCompanion();
}
