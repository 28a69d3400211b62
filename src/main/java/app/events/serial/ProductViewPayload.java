/*
 * Holds a product-view event decoded from input: a price, an optional currency and a list of
 * product ids, with the type passed to BasePayload.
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
public final class ProductViewPayload extends BasePayload {
    public static final SyncCartEventPropertiesCompanion Companion = new SyncCartEventPropertiesCompanion();
    public static final LazySerializer[] childSerializers;
    public final float price;
    public final Currency2 currency;
    public final List productIds;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 2 and 3 get lazily created serializers, published in PUBLICATION mode; slots 0 and
        // 1 stay null.
        childSerializers = new LazySerializer[]{null, null, StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(4)), StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(5))};
    }

    public ProductViewPayload(int seen, String type, float price, Currency2 currency, List productIds) {
        // 11 is 1+2+8, so only bit 4, which gates currency, may be missing. Seen 11 passes and
        // leaves currency null; seen 7 gives 7 & 11 = 3 and fails.
        if (11 != (seen & 11)) {
            EnumDescriptorFactory.throwMissingFields(seen, 11, SyncCartEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.price = price;
        if ((seen & 4) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        this.productIds = productIds;
    }
}
