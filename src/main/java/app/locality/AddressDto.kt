/*
 * Models one address as a data class whose fields are all nullable and default to null, and which
 * is encoded and decoded through AddressDtoSerializer rather than a generated serializer. That
 * serializer builds instances through an internal constructor that takes a bitmask of which keys
 * were read, plus one value per field. The constructor calls checkFields against the serializer's
 * descriptor before any field is chosen. It then keeps each value only when that field's bit is
 * set.
 */
package app.locality

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Bit positions follow parameter order, from bit 0 (value 1) for latitude up to bit 20 (value
 * 1048576) for placeLabel, so adding, removing or reordering a property means renumbering every
 * mask in the internal constructor. A cleared bit yields null even if a value was passed: for
 * example, seen0 = 514 (512 + 2) keeps only longitude and city. checkFields sits inside the
 * latitude argument because arguments are evaluated left to right, so it runs before any other
 * field is selected.
 */
@Serializable(with = AddressDtoSerializer::class)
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
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, latitude: Double?, longitude: Double?, geometry: GeometryDto?, country: String?, countryCode: String?, countryFlag: String?, county: String?, confidence: String?, borough: String?, city: String?, number: String?, neighborhood: String?, timeZone: TimezoneDto?, postalCode: String?, stateCode: String?, state: String?, street: String?, layer: String?, formattedAddress: String?, addressLabel: String?, placeLabel: String?) : this(
        latitude = run { checkFields(seen0, 0, AddressDtoSerializer.descriptor); if (seen0 and 1 != 0) latitude else null },
        longitude = if (seen0 and 2 != 0) longitude else null,
        geometry = if (seen0 and 4 != 0) geometry else null,
        country = if (seen0 and 8 != 0) country else null,
        countryCode = if (seen0 and 16 != 0) countryCode else null,
        countryFlag = if (seen0 and 32 != 0) countryFlag else null,
        county = if (seen0 and 64 != 0) county else null,
        confidence = if (seen0 and 128 != 0) confidence else null,
        borough = if (seen0 and 256 != 0) borough else null,
        city = if (seen0 and 512 != 0) city else null,
        number = if (seen0 and 1024 != 0) number else null,
        neighborhood = if (seen0 and 2048 != 0) neighborhood else null,
        timeZone = if (seen0 and 4096 != 0) timeZone else null,
        postalCode = if (seen0 and 8192 != 0) postalCode else null,
        stateCode = if (seen0 and 16384 != 0) stateCode else null,
        state = if (seen0 and 32768 != 0) state else null,
        street = if (seen0 and 65536 != 0) street else null,
        layer = if (seen0 and 131072 != 0) layer else null,
        formattedAddress = if (seen0 and 262144 != 0) formattedAddress else null,
        addressLabel = if (seen0 and 524288 != 0) addressLabel else null,
        placeLabel = if (seen0 and 1048576 != 0) placeLabel else null,
    )
}
