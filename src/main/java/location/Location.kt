package location

/**
 * A place found by the address search or autocomplete: its place id (null for the app's own address
 * search), a short name, street, full formatted address, city, postal code and coordinates when known.
 */
data class Location(
    val placeId: String?,
    val name: String,
    val street: String,
    val formattedAddress: String,
    val city: String,
    val postalCode: String,
    val latitude: Double?,
    val longitude: Double?,
) {
    /** The short form shown for the place: its name. */
    val shortAddress: String get() = name

    val zipCode: String get() = postalCode

    /** The full address of the place. */
    fun address(): String = formattedAddress
}
