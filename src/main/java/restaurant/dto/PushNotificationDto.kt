/*
 * Holds an optional Android sender id and a required platform list, encoded by
 * PushNotificationDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = PushNotificationDtoSerializer::class)
data class PushNotificationDto(
    val androidSenderId: String? = null,
    val platforms: List<String>
)
