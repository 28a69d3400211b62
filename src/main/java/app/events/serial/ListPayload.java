/*
 * Holds a list event decoded from input: a title that may be absent and a required list of
 * entries, with the type passed to BasePayload.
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
public final class ListPayload extends BasePayload {
    public static final InformAffinityEventPropertiesCompanion Companion = new InformAffinityEventPropertiesCompanion();
    /**
     * Only slot 2 gets a lazily created serializer; slots 0 and 1 stay null.
     */
    public static final LazySerializer[] childSerializers = {null, null, StringResources.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFactory(23))};
    public final List entries;
    public final String title;

    public ListPayload(int seen, String type, String title, List entries) {
        // Mask 5 requires bits 1 and 4 only. Bit 2 gates the title and may be clear, so seen 5
        // passes and yields a null title.
        if (5 != (seen & 5)) {
            EnumDescriptorFactory.throwMissingFields(seen, 5, InformAffinityEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        if ((seen & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        this.entries = entries;
    }
}
