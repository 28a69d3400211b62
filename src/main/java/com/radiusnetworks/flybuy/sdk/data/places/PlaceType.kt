package com.radiusnetworks.flybuy.sdk.data.places

/**
 * The type of place represented by a [Place].
 *
 * @property typeString the internal representation of the place type for use in API requests
 */
enum class PlaceType(val typeString: String) {
    /**
     * An address.
     */
    ADDRESS("address"),

    /**
     * A region (state).
     */
    REGION("region"),

    /**
     * A postal code or zip code.
     */
    POSTAL_CODE("postcode"),

    /**
     * A city.
     */
    CITY("city"),

    /**
     * A point of interest.
     */
    POI("poi")
}
