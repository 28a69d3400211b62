/*
 * Serializes and deserializes AddressDto with kotlinx.serialization in the plugin-generated form:
 * a descriptor of 21 optional elements, a parallel array of nullable child serializers, and
 * hand-written read and write loops keyed by element index. deserialize asks the decoder for
 * element indices until it reports done, stores each value and sets the matching bit in a mask,
 * then passes the mask and all values to the AddressDto constructor. serialize walks the same
 * indices in order and writes an element when it is non-null or when the format asks for defaults
 * to be written. The descriptor, childSerializers and both methods must list the elements in the
 * same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.locality

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor belong to
 * the internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object AddressDtoSerializer : GeneratedSerializer<AddressDto> {
    /**
     * The last argument is the element count, and it must equal the number of addElement calls
     * below, the size of childSerializers, and the highest index handled plus one.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.locality.AddressDto",
        this,
        21
    ).apply {
        // Call order fixes each element's index, from latitude at 0 to placeLabel at 20. Passing
        // true marks the element optional, so input without it still decodes.
        addElement("latitude", true)
        addElement("longitude", true)
        addElement("geometry", true)
        addElement("country", true)
        addElement("countryCode", true)
        addElement("countryFlag", true)
        addElement("county", true)
        addElement("confidence", true)
        addElement("borough", true)
        addElement("city", true)
        addElement("number", true)
        addElement("neighborhood", true)
        addElement("timeZone", true)
        addElement("postalCode", true)
        addElement("stateCode", true)
        addElement("state", true)
        addElement("street", true)
        addElement("layer", true)
        addElement("formattedAddress", true)
        addElement("addressLabel", true)
        addElement("placeLabel", true)
    }

    /**
     * Entry i serializes element i of the descriptor: doubles at 0 and 1, GeometryDto at 2,
     * TimezoneDto at 12 and strings elsewhere, all wrapped as nullable so an explicit null in
     * input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = arrayOf<KSerializer<*>>(
            Double.serializer().nullable,
            Double.serializer().nullable,
            GeometryDto.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            TimezoneDto.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
        return serializers
    }

    /**
     * Elements are read in whatever order the decoder yields them, so a field may be filled before
     * or after its neighbours. No field is checked as required, because all 21 are optional.
     */
    override fun deserialize(decoder: Decoder): AddressDto {
        // One bit per element index, set when that element was read.
        var seenMask = 0
        // Every value starts as null, and that null is what the result holds for any element the
        // input omits.
        var latitude: Double? = null
        var longitude: Double? = null
        var geometry: GeometryDto? = null
        var country: String? = null
        var countryCode: String? = null
        var countryFlag: String? = null
        var county: String? = null
        var confidence: String? = null
        var borough: String? = null
        var city: String? = null
        var number: String? = null
        var neighborhood: String? = null
        var timeZone: TimezoneDto? = null
        var postalCode: String? = null
        var stateCode: String? = null
        var state: String? = null
        var street: String? = null
        var layer: String? = null
        var formattedAddress: String? = null
        var addressLabel: String? = null
        var placeLabel: String? = null
        // Cleared only when the decoder reports that no elements remain.
        var isContinue = true

        // Every element read goes through this composite decoder, and the structure must be closed
        // with endStructure once the loop ends.
        val composite = decoder.beginStructure(descriptor)
        while (isContinue) {
            // Indices arrive in the order the input supplies them, not in descriptor order. A
            // value of -1 means no elements remain, and any index outside 0 to 20 reaches the else
            // branch.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> isContinue = false
                0 -> {
                    // The current value is passed as the previous one. If latitude appears twice,
                    // the second read replaces the first and the mask bit stays set.
                    latitude = composite.decodeNullableSerializableElement(descriptor, 0, Double.serializer(), latitude)
                    // The bit records that latitude was present in the input, even when its value
                    // was an explicit null.
                    seenMask = seenMask or 1
                }
                1 -> {
                    longitude = composite.decodeNullableSerializableElement(descriptor, 1, Double.serializer(), longitude)
                    seenMask = seenMask or 2
                }
                2 -> {
                    geometry = composite.decodeNullableSerializableElement(descriptor, 2, GeometryDto.serializer(), geometry)
                    seenMask = seenMask or 4
                }
                3 -> {
                    country = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), country)
                    seenMask = seenMask or 8
                }
                4 -> {
                    countryCode = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), countryCode)
                    // This bit, 16, is 1 shl 4 for countryCode; it is not the bit for index 16,
                    // which is 65536.
                    seenMask = seenMask or 16
                }
                5 -> {
                    countryFlag = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), countryFlag)
                    seenMask = seenMask or 32
                }
                6 -> {
                    county = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), county)
                    seenMask = seenMask or 64
                }
                7 -> {
                    confidence = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), confidence)
                    seenMask = seenMask or 128
                }
                8 -> {
                    borough = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), borough)
                    seenMask = seenMask or 256
                }
                9 -> {
                    city = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), city)
                    // Each bit is 1 shl index, so city at index 9 sets 512. Input holding only
                    // latitude and city ends with a mask of 1 or 512, which is 513.
                    seenMask = seenMask or 512
                }
                10 -> {
                    number = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), number)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    neighborhood = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), neighborhood)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    // A nested timezone object is decoded by TimezoneDto's own serializer; bit
                    // 4096 is 1 shl 12.
                    timeZone = composite.decodeNullableSerializableElement(descriptor, 12, TimezoneDto.serializer(), timeZone)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    postalCode = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), postalCode)
                    seenMask = seenMask or 8192
                }
                14 -> {
                    stateCode = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), stateCode)
                    seenMask = seenMask or 16384
                }
                15 -> {
                    state = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), state)
                    seenMask = seenMask or 32768
                }
                16 -> {
                    street = composite.decodeNullableSerializableElement(descriptor, 16, String.serializer(), street)
                    seenMask = seenMask or 65536
                }
                17 -> {
                    layer = composite.decodeNullableSerializableElement(descriptor, 17, String.serializer(), layer)
                    seenMask = seenMask or 131072
                }
                18 -> {
                    formattedAddress = composite.decodeNullableSerializableElement(descriptor, 18, String.serializer(), formattedAddress)
                    seenMask = seenMask or 262144
                }
                19 -> {
                    addressLabel = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), addressLabel)
                    seenMask = seenMask or 524288
                }
                20 -> {
                    placeLabel = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), placeLabel)
                    // The highest bit, 1048576, is 1 shl 20, so all 21 flags fit in an Int.
                    seenMask = seenMask or 1048576
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        composite.endStructure(descriptor)

        // The mask goes first, followed by the values in descriptor order, and the argument order
        // must match that constructor's parameters.
        return AddressDto(
            seenMask,
            latitude,
            longitude,
            geometry,
            country,
            countryCode,
            countryFlag,
            county,
            confidence,
            borough,
            city,
            number,
            neighborhood,
            timeZone,
            postalCode,
            stateCode,
            state,
            street,
            layer,
            formattedAddress,
            addressLabel,
            placeLabel
        )
    }

    /**
     * Writes elements in index order. A null element is skipped unless shouldEncodeElementDefault
     * returns true for it.
     */
    override fun serialize(encoder: Encoder, value: AddressDto) {
        // Opens a composite encoder over the same descriptor that deserialize reads, so the
        // element indices written match the ones read back.
        val result = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is asked again before each element, so its answer can differ between
        // elements.
        var isCommitRequired: Boolean = result.shouldEncodeElementDefault(descriptor, 0)

        // Each field is read once into a local so that the null test and the encoded value see the
        // same value.
        val latitude = value.latitude
        // When the answer is false, a null latitude is simply omitted; when it is true, the null
        // is written explicitly. For Json, that answer follows the encodeDefaults setting.
        if (isCommitRequired || latitude != null) {
            result.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), latitude)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 1)
        val longitude = value.longitude
        if (isCommitRequired || longitude != null) {
            result.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), longitude)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 2)
        val geometry = value.geometry
        if (isCommitRequired || geometry != null) {
            // Geometry is written through GeometryDto's serializer, nested inside this structure.
            result.encodeNullableSerializableElement(descriptor, 2, GeometryDto.serializer(), geometry)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 3)
        val country = value.country
        if (isCommitRequired || country != null) {
            result.encodeNullableSerializableElement(descriptor, 3, String.serializer(), country)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 4)
        val countryCode = value.countryCode
        if (isCommitRequired || countryCode != null) {
            result.encodeNullableSerializableElement(descriptor, 4, String.serializer(), countryCode)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 5)
        val countryFlag = value.countryFlag
        if (isCommitRequired || countryFlag != null) {
            result.encodeNullableSerializableElement(descriptor, 5, String.serializer(), countryFlag)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 6)
        val county = value.county
        if (isCommitRequired || county != null) {
            result.encodeNullableSerializableElement(descriptor, 6, String.serializer(), county)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 7)
        val confidence = value.confidence
        if (isCommitRequired || confidence != null) {
            result.encodeNullableSerializableElement(descriptor, 7, String.serializer(), confidence)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 8)
        val borough = value.borough
        if (isCommitRequired || borough != null) {
            result.encodeNullableSerializableElement(descriptor, 8, String.serializer(), borough)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 9)
        val city = value.city
        if (isCommitRequired || city != null) {
            result.encodeNullableSerializableElement(descriptor, 9, String.serializer(), city)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 10)
        val number = value.number
        if (isCommitRequired || number != null) {
            // Every String element follows the same pattern and writes a null only when the format
            // requests defaults.
            result.encodeNullableSerializableElement(descriptor, 10, String.serializer(), number)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 11)
        val neighborhood = value.neighborhood
        if (isCommitRequired || neighborhood != null) {
            result.encodeNullableSerializableElement(descriptor, 11, String.serializer(), neighborhood)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 12)
        val timeZone = value.timeZone
        if (isCommitRequired || timeZone != null) {
            // The nested TimezoneDto at index 12 follows the same rule, so a non-null value is
            // always written.
            result.encodeNullableSerializableElement(descriptor, 12, TimezoneDto.serializer(), timeZone)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 13)
        val postalCode = value.postalCode
        if (isCommitRequired || postalCode != null) {
            result.encodeNullableSerializableElement(descriptor, 13, String.serializer(), postalCode)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 14)
        val stateCode = value.stateCode
        if (isCommitRequired || stateCode != null) {
            result.encodeNullableSerializableElement(descriptor, 14, String.serializer(), stateCode)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 15)
        val state = value.state
        if (isCommitRequired || state != null) {
            result.encodeNullableSerializableElement(descriptor, 15, String.serializer(), state)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 16)
        val street = value.street
        if (isCommitRequired || street != null) {
            result.encodeNullableSerializableElement(descriptor, 16, String.serializer(), street)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 17)
        val layer = value.layer
        if (isCommitRequired || layer != null) {
            result.encodeNullableSerializableElement(descriptor, 17, String.serializer(), layer)
        }

        // formattedAddress is written independently of street, city and the other parts, and no
        // field here is derived from another.
        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 18)
        val formattedAddress = value.formattedAddress
        if (isCommitRequired || formattedAddress != null) {
            result.encodeNullableSerializableElement(descriptor, 18, String.serializer(), formattedAddress)
        }

        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 19)
        val addressLabel = value.addressLabel
        if (isCommitRequired || addressLabel != null) {
            result.encodeNullableSerializableElement(descriptor, 19, String.serializer(), addressLabel)
        }

        // Index 20 is the last element, matching the count of 21 in the descriptor.
        isCommitRequired = result.shouldEncodeElementDefault(descriptor, 20)
        val placeLabel = value.placeLabel
        if (isCommitRequired || placeLabel != null) {
            result.encodeNullableSerializableElement(descriptor, 20, String.serializer(), placeLabel)
        }

        // Closes the composite encoder, so every encode call above must happen before this.
        result.endStructure(descriptor)
    }
}
