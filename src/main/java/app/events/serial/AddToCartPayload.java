/*
 * Holds an add-to-cart event's amount, currency, cart id, quantity and item list, with the type
 * string kept by BasePayload. The decoding constructor takes a bitmask of the fields found in the
 * input and rejects any mask missing a required bit through throwMissingFields. It then passes the
 * type up and sets currency and items to null when their bits are clear. A second constructor
 * builds the payload in code without a mask.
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
public final class AddToCartPayload extends BasePayload {
    public static final AddToCartCompanion Companion = new AddToCartCompanion();
    public static final LazySerializer[] childSerializers;
    public final float amount;
    public final Currency2 currency;
    public final String cartId;
    public final int quantity;
    public final List items;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Only slots 2 and 5 get lazily created serializers, published in PUBLICATION mode; the
        // other slots stay null.
        childSerializers = new LazySerializer[]{null, null, StringResources.lazy(lazyThreadSafetyMode, new ProviderFactory(17)), null, null, StringResources.lazy(lazyThreadSafetyMode, new ProviderFactory(18))};
    }

    public AddToCartPayload(int seen, String type, float amount, Currency2 currency, String cartId, IntValue quantity, List items) {
        // 27 is 1+2+8+16, so all four of those bits must be set, while bits 4 and 32 may be
        // missing. Example: seen 31 gives 31 & 27 = 27 and passes; seen 25 lacks bit 2 and fails.
        if (27 != (seen & 27)) {
            EnumDescriptorFactory.throwMissingFields(seen, 27, AddToCartSerializer.INSTANCE.getDescriptor());
            // If throwMissingFields returns, throw null still stops construction with a
            // NullPointerException.
            throw null;
        }
        super(seen, type);
        this.amount = amount;
        if ((seen & 4) == 0) {
            this.currency = null;
        } else {
            this.currency = currency;
        }
        this.cartId = cartId;
        // quantity must not be null, because its value is read directly.
        this.quantity = quantity.value;
        if ((seen & 32) == 0) {
            this.items = null;
        } else {
            this.items = items;
        }
    }

    /**
     * Builds a payload without a seen mask; the type is fixed to add-to-cart-v1 and the currency
     * to USD, whatever the caller holds.
     */
    public AddToCartPayload(float amount, String cartId, int quantity, List items) {
        super("add-to-cart-v1");
        this.amount = amount;
        this.currency = Currency2.USD;
        this.cartId = cartId;
        this.quantity = quantity;
        this.items = items;
    }
}
