/*
 * Holds an item event decoded from input: an item id and a NameSelector item, with the type passed
 * to BasePayload. Mask 7 demands three bits, and no field is treated as optional.
 */
package app.events.serial;

import app.lang.LazySerializer;
import app.lang.LazyThreadSafetyMode;
import app.model.NameSelector;
import app.res.StringResources;
import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class ItemPayload extends BasePayload {
    public static final SortItemEventPropertiesCompanion Companion = new SortItemEventPropertiesCompanion();
    /**
     * Only slot 2 gets a lazily created serializer, published in PUBLICATION mode.
     */
    public static final LazySerializer[] childSerializers = {null, null, StringResources.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(1))};
    public final String itemId;
    public final NameSelector item;

    public ItemPayload(int seen, String type, String itemId, NameSelector item) {
        // Example: seen 5 lacks bit 2, so 5 & 7 = 5 and decoding throws.
        if (7 != (seen & 7)) {
            EnumDescriptorFactory.throwMissingFields(seen, 7, SortItemEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.itemId = itemId;
        this.item = item;
    }
}
