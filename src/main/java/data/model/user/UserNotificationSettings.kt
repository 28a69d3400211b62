/*
 * Single account code, encoded and decoded by UserNotificationSettingsSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = UserNotificationSettingsSerializer::class)
data class UserNotificationSettings(
    val accountCode: String
)
