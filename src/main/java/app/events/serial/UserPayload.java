/*
 * Holds a user event decoded from input: a required user id and an email that stays null when bit
 * 4 of the seen mask is clear. Example: seen 3 passes the check and leaves the email null.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class UserPayload extends BasePayload {
    public static final ScreenPayloadCompanion Companion = new ScreenPayloadCompanion();
    public final String email;
    public final String userId;

    public UserPayload(int seen, String type, String userId, String email) {
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, AddToWishListEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.userId = userId;
        if ((seen & 4) == 0) {
            this.email = null;
        } else {
            this.email = email;
        }
    }
}
