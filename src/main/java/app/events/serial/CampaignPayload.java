/*
 * Holds a campaign event decoded from input: an id, an optional tag list, an active flag, a window
 * and a priority, with the type passed to BasePayload. The constructor checks the required bits
 * first, then stores each field. Tags are set to null when bit 4 of the seen mask is clear.
 */
package app.events.serial;

import java.util.List;

import app.lang.IntValue;
import app.lang.LazySerializer;
import app.lang.LazyThreadSafetyMode;
import app.model.VideoProgress;
import app.res.StringResources;
import app.serial.Serializable;
import app.serialization.EnumDescriptorFactory;

@Serializable
public final class CampaignPayload extends BasePayload {
    public static final VideoWatchEventPropertiesCompanion Companion = new VideoWatchEventPropertiesCompanion();
    public static final LazySerializer[] childSerializers;
    public final boolean active;
    public final String campaignId;
    public final int priority;
    public final List tags;
    public final VideoProgress window;

    static {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.PUBLICATION;
        // Slots 2 and 4 get lazily created serializers, published in PUBLICATION mode; the other
        // slots stay null.
        childSerializers = new LazySerializer[]{null, null, StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(6)), null, StringResources.lazy(lazyThreadSafetyMode, new SerializerProvider(7)), null};
    }

    public CampaignPayload(int seen, String type, String campaignId, List tags, boolean active, VideoProgress window, IntValue priority) {
        // 59 is 1+2+8+16+32, so only bit 4 may be missing. Seen 59 and 63 pass; seen 57 lacks bit
        // 2 and fails.
        if (59 != (seen & 59)) {
            EnumDescriptorFactory.throwMissingFields(seen, 59, VideoWatchEventPropertiesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super(seen, type);
        this.campaignId = campaignId;
        if ((seen & 4) == 0) {
            this.tags = null;
        } else {
            this.tags = tags;
        }
        this.active = active;
        this.window = window;
        // priority must not be null, since its value is unwrapped here.
        this.priority = priority.value;
    }
}
