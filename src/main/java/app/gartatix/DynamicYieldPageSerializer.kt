/*
 * Converts DynamicYieldPage to and from any kotlinx.serialization format through a class
 * descriptor whose element indices 0, 1 and 2 stand for pageType, inAppLocation and
 * additionalData. serialize always writes inAppLocation, and writes the other two only when they
 * differ from their defaults or the format asks for defaults. deserialize takes elements in
 * whatever order the decoder yields them, records each seen index as a bit in a mask, and throws
 * when inAppLocation never arrived. The descriptor, childSerializers and both methods share those
 * indices, so a new field must take the same position in all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gartatix

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DynamicYieldPageSerializer : GeneratedSerializer<DynamicYieldPage> {
    /**
     * isOptional on pageType and additionalData lets formats accept input without them;
     * inAppLocation lacks the flag and so counts as required.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.gartatix.DynamicYieldPage") {
            element("pageType", Int.serializer().nullable.descriptor, isOptional = true)
            element("inAppLocation", String.serializer().descriptor)
            element(
                "additionalData",
                ListSerializer(NullableAnySerializer()).descriptor,
                isOptional = true
            )
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            Int.serializer().nullable,
            String.serializer(),
            ListSerializer(NullableAnySerializer())
        )

    override fun serialize(
        encoder: Encoder,
        `value`: DynamicYieldPage
    ) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault is true when the format is set to write defaults;
            // otherwise a null pageType, the constructor default, is left out.
            if (shouldEncodeElementDefault(descriptor, 0) || value.pageType != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.pageType)
            }

            encodeStringElement(descriptor, 1,  value.inAppLocation)

            // Equality with a fresh empty list means any empty list counts as the default and is
            // omitted.
            if (shouldEncodeElementDefault(descriptor, 2) || value.additionalData != emptyList<Any?>()) {
                encodeSerializableElement(descriptor, 2, ListSerializer(NullableAnySerializer()), value.additionalData)
            }
        }
    }

    override fun deserialize(decoder: Decoder): DynamicYieldPage {
        return decoder.decodeStructure(descriptor) {
            // Bit i is set once element i has been read; input carrying only inAppLocation ends
            // with 0b10.
            var mask0 = 0

            var pageType: Int? = null
            var inAppLocation: String = ""
            // Null stands for absent and becomes emptyList() when the object is built.
            var additionalData: List<Any?>? = null

            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->  {
                        break
                    }

                    0 -> {
                        pageType = decodeNullableSerializableElement(descriptor, index, Int.serializer(), pageType)
                        mask0 = mask0 or (1 shl 0)
                    }

                    1 -> {
                        inAppLocation = decodeStringElement(descriptor, index)
                        mask0 = mask0 or (1 shl 1)
                    }

                    2 -> {
                        additionalData =
                            decodeSerializableElement(descriptor, index, ListSerializer(NullableAnySerializer()), additionalData)
                        mask0 = mask0 or (1 shl 2)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // inAppLocation has no default and must be present in the input
            if ((mask0 and 0b10) != 0b10) {
                // Here 0b10 marks inAppLocation as the only required element; a mask of 0b101
                // lacks bit 1, so the exception names inAppLocation.
                throwMissingFieldException(mask0, 0b10, descriptor)
            }

            return@decodeStructure DynamicYieldPage(
                pageType = pageType,
                inAppLocation = inAppLocation,
                additionalData = additionalData ?: emptyList()
            )
        }
    }

}
