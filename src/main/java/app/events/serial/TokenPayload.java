/*
 * Holds a token event decoded from input. The seen mask needs bits 1 and 2; then BasePayload
 * stores the type and the token is kept.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class TokenPayload extends BasePayload {
    public static final PushOptInPropertiesCompanion Companion = new PushOptInPropertiesCompanion();
    public final String token;

    public TokenPayload(int seen, String type, String token) {
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, PushOptInPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.token = token;
    }
}
