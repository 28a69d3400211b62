/*
 * Decodes menu availability: always and now must be present, while description and the lowercase
 * startdate and enddate keys default to null.
 */
package app.model.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuAvailabilityDto(
    val always: Boolean,
    val now: Boolean,
    val description: String? = null,
    @SerialName("startdate")
    val startDate: String? = null,
    @SerialName("enddate")
    val endDate: String? = null,
) {
    companion object
}
