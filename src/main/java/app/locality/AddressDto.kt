package app.locality

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a response missing any key still decodes. Callers must
 * null-check each value, latitude and longitude included.
 */
@Serializable
data class AddressDto(
    val latitude: Double? = null,
    val longitude: Double? = null,
    val geometry: GeometryDto? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val countryFlag: String? = null,
    val county: String? = null,
    val confidence: String? = null,
    val borough: String? = null,
    val city: String? = null,
    val number: String? = null,
    val neighborhood: String? = null,
    val timeZone: TimezoneDto? = null,
    val postalCode: String? = null,
    val stateCode: String? = null,
    val state: String? = null,
    val street: String? = null,
    val layer: String? = null,
    val formattedAddress: String? = null,
    val addressLabel: String? = null,
    val placeLabel: String? = null,
)
