/*
 * Serializable arrival notification body whose message defaults to null.
 */
package order.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitCustomerArrivalNotificationDto(
    val message: String? = null
)
