/*
 * Turns BillingFieldDataDto into and out of a two-element structure keyed name and value, both
 * plain strings and neither optional. serialize always writes both. deserialize reads them in any
 * order, sets one mask bit per key, and throws MissingFieldException naming whichever key is
 * absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object BillingFieldDataDtoSerializer : GeneratedSerializer<BillingFieldDataDto> {

    override val descriptor = buildClassSerialDescriptor("com.example.kmpignite.data.model.cart.BillingFieldDataDto") {
        // Elements take their descriptors from childSerializers by index, so reordering one list
        // without the other would pair a key with the wrong serializer.
        val children = childSerializers()
        element("name", children[0].descriptor, isOptional = false)
        element("value", children[1].descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer()
    )

    /**
     * There are no optional elements, so both strings are written on every call, in index order.
     */
    override fun serialize(encoder: Encoder, value: BillingFieldDataDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.name)
        composite.encodeStringElement(descriptor, 1, value.value)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BillingFieldDataDto {
        val descriptor = descriptor
        var name: String? = null
        var fieldValue: String? = null
        var index: Int
        var reading: Int = 1
        var seen: Int = 0
        val composite = decoder.beginStructure(descriptor)
        // Loops until decodeElementIndex returns -1. A repeated key overwrites the earlier string,
        // and an index other than 0 or 1 throws UnknownFieldException.
        while (reading != 0) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = 0
                0 -> {
                    seen = seen or 1
                    name = composite.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    seen = seen or 2
                    fieldValue = composite.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Each bit of seen marks a decoded element; both are required.
        if (seen and 0x3 != 0x3) {
            // Names only the absent keys: seen = 0x1 gives ["value"], and seen = 0 gives ["name",
            // "value"].
            throw MissingFieldException(
                (0 until 2).filter { seen and (1 shl it) == 0 }.map(descriptor::getElementName),
                descriptor.serialName
            )
        }
        // Both !! hold here because the mask check proves each variable was assigned a decoded
        // non-null string.
        return BillingFieldDataDto(name!!, fieldValue!!)
    }
}
