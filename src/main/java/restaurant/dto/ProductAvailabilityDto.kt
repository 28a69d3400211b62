/*
 * Holds a product's availability data, with every property nullable and defaulting to null, and is
 * encoded and decoded by ProductAvailabilityDtoSerializer.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = ProductAvailabilityDtoSerializer::class)
public data class ProductAvailabilityDto(public val always: Boolean? = null, public val now: Boolean? = null, public val description: String? = null, public val startDate: String? = null, public val endDate: String? = null, public val isDisabled: Boolean? = null) {
    public companion object {
    }
}
