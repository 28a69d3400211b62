/*
 * Holds a product event decoded from input: a price, an optional currency, a product id, a
 * quantity and an optional variant list, with the type passed to BasePayload. The constructor
 * rejects input missing a required bit and unwraps the boxed quantity. It sets currency or
 * variants to null when bit 4 or bit 32 is clear.
 */
package app.events.serial;

import java.util.List;

import app.lang.IntValue;
import app.lang.LazySerializer;
import app.lang.LazyThreadSafetyMode;
import app.model.Currency2;
import app.res.StringResources;
import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;
import restaurant.dto.ProviderFactory;

@Serializable
public final class ProductPayload extends BasePayload {
    public static final SearchPayloadCompanion Companion = new SearchPayloadCompanion();
    public static final LazySerializer[] childSerializers;
    public final float price;
    public final Currency2 currency;
    public final String productId;
    public final int quantity;
    public final List variants;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 2 and 5 get lazily created serializers, published in PUBLICATION mode; the other
        // slots stay null.
        childSerializers = new LazySerializer[]{null, null, StringResources.lazy(lazyThreadSafetyMode, new ProviderFactory(19)), null, null, StringResources.lazy(lazyThreadSafetyMode, new ProviderFactory(20))};
    }

    public ProductPayload(int seen, String type, float price, Currency2 currency, String productId, IntValue quantity, List variants) {
        // 27 is 1+2+8+16. Example: seen 59 gives 59 & 27 = 27 and passes; variants are kept
        // because bit 32 is set, and currency becomes null because bit 4 is clear.
        if (27 != (seen & 27)) {
            EnumDescriptorFactory.throwMissingFields(seen, 27, ApplicationEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.price = price;
        if ((seen & 4) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        this.productId = productId;
        // quantity must not be null, since its value is read directly.
        this.quantity = quantity.value;
        if ((seen & 32) == 0) {
            this.variants = null;
        } else {
            this.variants = variants;
        }
    }
}
