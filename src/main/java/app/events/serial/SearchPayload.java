/*
 * Holds a search event decoded from input: a required query and sort order plus an optional filter
 * list, with the type passed to BasePayload.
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
public final class SearchPayload extends BasePayload {
    public static final IdentifyUserPropertiesCompanion Companion = new IdentifyUserPropertiesCompanion();
    /**
     * Only slot 3 gets a lazily created serializer, published in PUBLICATION mode.
     */
    public static final LazySerializer[] childSerializers = {null, null, null, StringResources.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(21))};
    public final List filters;
    public final String query;
    public final String sortOrder;

    public SearchPayload(int seen, String type, String query, String sortOrder, List filters) {
        // Mask 7 requires bits 1, 2 and 4. Bit 8 gates filters, so seen 7 passes and yields null
        // filters.
        if (7 != (seen & 7)) {
            EnumDescriptorFactory.throwMissingFields(seen, 7, IdentifyUserPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.query = query;
        this.sortOrder = sortOrder;
        if ((seen & 8) == 0) {
            this.filters = null;
        } else {
            this.filters = filters;
        }
    }
}
