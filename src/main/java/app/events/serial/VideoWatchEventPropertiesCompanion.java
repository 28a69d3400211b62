/*
 * Returns the single VideoWatchEventPropertiesSerializer instance; CampaignPayload exposes this as
 * its Companion.
 */
package app.events.serial;

import app.serial.KSerializer;

public final class VideoWatchEventPropertiesCompanion {
    public final KSerializer serializer() {
        return VideoWatchEventPropertiesSerializer.INSTANCE;
    }
}
