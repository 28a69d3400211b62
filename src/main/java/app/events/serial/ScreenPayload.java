/*
 * Holds a screen event decoded from input. The seen mask must carry bits 1 and 2, after which
 * BasePayload takes the type and the screen name is stored.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class ScreenPayload extends BasePayload {
    public static final PromoCodeEnterEventPropertiesCompanion Companion = new PromoCodeEnterEventPropertiesCompanion();
    public final String screenName;

    public ScreenPayload(int seen, String type, String screenName) {
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, PromoCodeEnterEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.screenName = screenName;
    }
}
