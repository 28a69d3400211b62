/*
 * Returns the shared UserNotificationSettingsSerializer instance as this companion's
 * kotlinx.serialization KSerializer.
 */
package data.model.user;

import kotlinx.serialization.KSerializer;

public final class UserNotificationSettingsCompanion {
    public final KSerializer serializer() {
        return UserNotificationSettingsSerializer.INSTANCE;
    }
}
