package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable
public data class DeliveryCapabilityRequestDto(public val handoffMode: String, public val timeWantedMode: String, public val timeWantedUtc: String? = null, public val street: String, public val city: String, public val zipCode: String) {
    public companion object {
    }
}
