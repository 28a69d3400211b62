/*
 * Converts BillingFieldDto to and from a six-element structure: name, type and label as strings,
 * the minimum and maximum lengths as ints, and a mandatory flag as a boolean. serialize writes all
 * six elements by index in descriptor order. deserialize loops over whatever indices the decoder
 * reports, records each in a bit mask, and passes the mask and the values to the DTO's mask-taking
 * constructor. Indices 0 to 5 must agree across serialize, deserialize, the descriptor and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object BillingFieldDtoSerializer : GeneratedSerializer<BillingFieldDto> {
    override fun serialize(
        encoder: Encoder,
        value: BillingFieldDto,
    ) {
        // No element is skipped, so every output carries all six keys, including zero lengths and
        // a false flag.
        encoder.beginStructure(descriptor).run {
            encodeStringElement(
                descriptor,
                0,
                value.name,
            )
            encodeStringElement(
                descriptor,
                1,
                value.type,
            )
            encodeStringElement(
                descriptor,
                2,
                value.label,
            )
            encodeIntElement(
                descriptor,
                3,
                value.minLength,
            )
            encodeIntElement(
                descriptor,
                4,
                value.maxLength,
            )
            encodeBooleanElement(
                descriptor,
                5,
                value.isMandatory,
            )
            endStructure(descriptor)
        }
    }

    override fun deserialize(input: Decoder): BillingFieldDto =
        input.beginStructure(descriptor).run {
            var bitField0 = 0
            var `local$name`: String? = null
            var `local$type`: String? = null
            var `local$label`: String? = null
            // The int and boolean locals start at 0 and false rather than null, so only the mask
            // can tell an absent minlength from a read 0. The input {"minlength":0} sets bit 8,
            // while an input without that key leaves the bit clear.
            var `local$minLength` = 0
            var `local$maxLength` = 0
            var `local$isMandatory` = false
            var input0 = true
            while (input0) {
                // Keys may arrive in any order. Any index other than DECODE_DONE and 0 to 5 throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> input0 = false
                    0 -> {
                        `local$name` = decodeStringElement(descriptor, 0)
                        bitField0 = bitField0 or 1
                    }
                    1 -> {
                        `local$type` = decodeStringElement(descriptor, 1)
                        bitField0 = bitField0 or 2
                    }
                    2 -> {
                        `local$label` = decodeStringElement(descriptor, 2)
                        bitField0 = bitField0 or 4
                    }
                    3 -> {
                        `local$minLength` = decodeIntElement(descriptor, 3)
                        bitField0 = bitField0 or 8
                    }
                    4 -> {
                        `local$maxLength` = decodeIntElement(descriptor, 4)
                        bitField0 = bitField0 or 16
                    }
                    5 -> {
                        `local$isMandatory` = decodeBooleanElement(descriptor, 5)
                        bitField0 = bitField0 or 32
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure runs before construction so that the decoder finishes the structure
            // first. When all six keys are read, the mask is 1+2+4+8+16+32 = 63.
            endStructure(descriptor)
            BillingFieldDto(
                bitField0,
                `local$name`,
                `local$type`,
                `local$label`,
                `local$minLength`,
                `local$maxLength`,
                `local$isMandatory`,
            )
        }

    /**
     * All six elements are marked as not optional. The keys are lowercase except "isMandatory",
     * which keeps its camel case, so input must use exactly these spellings.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.BillingFieldDto", this, 6).also { d ->
            d.addElement("name", false)
            d.addElement("type", false)
            d.addElement("label", false)
            d.addElement("minlength", false)
            d.addElement("maxlength", false)
            d.addElement("isMandatory", false)
        }

    /**
     * These are primitive serializers, none of them nullable, in the same order as the element
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Boolean.serializer(),
        )
}
