/*
 * Holds a purchase event decoded from input: a total, an optional currency, an optional order id
 * and a list of lines, with the type passed to BasePayload. Each optional field is set to null
 * when its bit in the seen mask is clear.
 */
package app.events.serial;

import java.util.List;

import app.lang.LazySerializer;
import app.lang.LazyThreadSafetyMode;
import app.model.Currency2;
import app.res.StringResources;
import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class PurchasePayload extends BasePayload {
    public static final SubmissionEventPropertiesCompanion Companion = new SubmissionEventPropertiesCompanion();
    public static final LazySerializer[] childSerializers;
    public final float total;
    public final Currency2 currency;
    public final String orderId;
    public final List lines;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 2 and 4 get lazily created serializers, published in PUBLICATION mode; the other
        // slots stay null.
        childSerializers = new LazySerializer[]{null, null, StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(2)), null, StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(3))};
    }

    public PurchasePayload(int seen, String type, float total, Currency2 currency, String orderId, List lines) {
        // 19 is 1+2+16, so bits 4 and 8 may be missing. Example: seen 19 passes with both currency
        // and orderId null.
        if (19 != (seen & 19)) {
            EnumDescriptorFactory.throwMissingFields(seen, 19, SubmissionEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.total = total;
        if ((seen & 4) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        if ((seen & 8) == 0) {
            this.orderId = null;
        } else {
            this.orderId = orderId;
        }
        this.lines = lines;
    }
}
