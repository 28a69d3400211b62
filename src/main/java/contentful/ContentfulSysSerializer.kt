/*
 * Converts a sys record holding a single required string element, type, to and from any format.
 * Decoding reads elements until the decoder reports -1 and sets bit 0 when type is read. If type
 * never arrives, it throws a missing-field error naming it. Encoding writes type every time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ContentfulSysSerializer : GeneratedSerializer<ContentfulSys> {

    /**
     * The serial name given here is what the missing-field error reports as the owning type.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.configuration.ContentfulSys") {
            element("type", String.serializer().descriptor)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): ContentfulSys {
        val composite = decoder.beginStructure(descriptor)
        var seenMask = 0
        // Starts as null; the non-null assertion further down is reached only when bit 0 is set,
        // so it cannot fail.
        var local0 = null as String?
        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than -1 or 0 throws an unknown-field error.
            when (index) {
                -1 -> {
                    done = true
                }
                0 -> {
                    local0 = composite.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // An input object without a type key leaves the mask at 0, so the check below reports
        // ["type"] and no instance is built.
        return if (seenMask != 0b1) {
            // every element is required; report the ones that were not read
            val missingFields = (0 until descriptor.elementsCount)
                .filter { seenMask and (1 shl it) == 0 }
                .map { descriptor.getElementName(it) }
            throw MissingFieldException(missingFields, descriptor.serialName)
        } else {
            ContentfulSys(local0!!)
        }
    }

    override fun serialize(encoder: Encoder, value: ContentfulSys) {
        val output = encoder.beginStructure(descriptor)
        val type = value.type
        output.encodeStringElement(descriptor, 0, type)
        output.endStructure(descriptor)
    }
}
