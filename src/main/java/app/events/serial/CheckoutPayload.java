/*
 * Holds a checkout event decoded from input: a required token plus an optional amount in cents and
 * an optional note. Each optional field is left null when its bit in the seen mask is missing.
 */
package app.events.serial;

import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class CheckoutPayload extends BasePayload {
    public static final CheckoutCompanion Companion = new CheckoutCompanion();
    public final Integer amountCents;
    public final String note;
    public final String token;

    public CheckoutPayload(int seen, String type, String token, String note, Integer amountCents) {
        // Mask 3 requires only bits 1 and 2. Example: seen 3 passes, and because bits 4 and 8 are
        // clear, amountCents and note both end up null.
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, FilterItemsEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.token = token;
        if ((seen & 4) == 0) {
            this.amountCents = null;
        } else {
            this.amountCents = amountCents;
        }
        if ((seen & 8) == 0) {
            this.note = null;
        } else {
            this.note = note;
        }
    }
}
