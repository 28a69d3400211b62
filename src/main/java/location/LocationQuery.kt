package location

/**
 * A place the user searched for: an autocomplete prediction (place id, name and secondary text) or,
 * once resolved, its street, city, postal code and coordinates.
 */
data class LocationQuery(
    val placeId: String?,
    val name: String,
    val street: String,
    val formattedAddress: String,
    val city: String,
    val postalCode: String,
    val latitude: Double?,
    val longitude: Double?,
)
