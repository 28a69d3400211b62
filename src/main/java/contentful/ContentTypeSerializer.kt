/*
 * Converts ContentfulEntriesDto.ContentType as a structure with one required element, sys, whose
 * values go through InnerSysItemSerializer and may be null. serialize always writes sys, including
 * an explicit null. deserialize loops over element indices, stores sys and records in a one-bit
 * mask whether it arrived, then hands that mask to the constructor as seen0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package contentful

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object ContentTypeSerializer : GeneratedSerializer<ContentfulEntriesDto.ContentType>  {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.syladex.kmpignite.data.model.configuration.ContentfulEntriesDto.ContentType",
        this,
        1,
    ).apply {
        // The descriptor marks sys as required, yet its element serializer is nullable, so sys may
        // appear as an explicit null.
        addElement("sys", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            InnerSysItemSerializer.nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: ContentfulEntriesDto.ContentType) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)

        output.encodeNullableSerializableElement(serialDesc, 0, InnerSysItemSerializer, value.sys)

        output.endStructure(serialDesc)
    }

    override fun deserialize(decoder: Decoder): ContentfulEntriesDto.ContentType {
        val serialDesc: SerialDescriptor = descriptor

        val input = decoder.beginStructure(serialDesc)

        var a: Int
        var b: Int

        var sys: ContentfulEntriesDto.InnerSysItem? = null

        // a: bit mask of the elements read, b: non-zero while elements remain
        a = 0
        b = 1


        while (b != 0) {
            val elem = input.decodeElementIndex(serialDesc)

            when (elem) {
                -1 -> {
                    b = 0
                }
                0 -> {
                    sys = input.decodeNullableSerializableElement(serialDesc, 0, InnerSysItemSerializer, sys)
                    // With a single element, assigning 1 sets the same bit that a or (1 shl 0)
                    // would; a stays 0 if sys never arrived.
                    a = 1
                }

                else -> throw UnknownFieldException(elem)
            }
        }

        input.endStructure(serialDesc)

        return ContentfulEntriesDto.ContentType(seen0 = a, sys = sys)
    }

}
