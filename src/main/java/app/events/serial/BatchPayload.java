/*
 * Holds a batch id and a list of events decoded from input, without extending BasePayload.
 * BatchPayload's Companion hands out InformAffinityDataSerializer.
 */
package app.events.serial;

import java.util.List;

import app.lang.LazySerializer;
import app.lang.LazyThreadSafetyMode;
import app.res.StringResources;
import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;
import restaurant.dto.ProviderFactory;

@Serializable
public final class BatchPayload {
    public static final CartTransferResult Companion = new CartTransferResult();
    /**
     * Slot 1 gets a lazily created serializer and slot 0 none.
     */
    public static final LazySerializer[] childSerializers = {null, StringResources.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(22))};
    public final String batchId;
    public final List events;

    public BatchPayload(String batchId, int seen, List events) {
        // Both bits 1 and 2 are required. Example: seen 1 gives 1 & 3 = 1, not 3, so decoding
        // throws.
        if (3 != (seen & 3)) {
            EnumDescriptorFactory.throwMissingFields(seen, 3, InformAffinityDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.batchId = batchId;
        this.events = events;
    }
}
