/*
 * Request payload of handoff mode, time-wanted mode, optional UTC time and street address, under
 * lowercase JSON keys.
 */
package restaurant.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only timeWantedUtc has a default value, so it is the only key that may be absent when decoding.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.restaurant.DeliveryCapabilityRequestDto")
data class DeliveryCapabilityRequestDto(
    @SerialName("handoffmode")
    val handoffMode: String,
    @SerialName("timewantedmode")
    val timeWantedMode: String,
    @SerialName("timewantedutc")
    val timeWantedUtc: String? = null,
    val street: String,
    val city: String,
    @SerialName("zipcode")
    val zipCode: String)
