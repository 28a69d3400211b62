/*
 * Converts ImageDto to and from a seven-element structure. The descriptor fixes the element order,
 * and childSerializers, deserialize and serialize all follow it. The three map-valued elements at
 * indices 4 to 6 take their serializers from ImageDto.lazySerializers, read by the same index in
 * each method, so entries 4, 5 and 6 of that list must stay in step with this descriptor. Decoding
 * collects values into untyped locals and records each seen index in a bitmask. The ImageDto is
 * built only after every bit is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ImageDtoSerializer : GeneratedSerializer<ImageDto> {
    /**
     * All seven elements are marked non-optional, so even the nullable "description" key must be
     * present in decoded input, although an explicit null there is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.ImageDto", this, 7).apply {
        addElement("sys", false)
        addElement("description", false)
        addElement("title", false)
        addElement("file", false)
        addElement("titleLocalized", false)
        addElement("descriptionLocalized", false)
        addElement("filesLocalized", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = ImageDto.lazySerializers
        val nullableString = String.serializer().nullable
        val string = String.serializer()
        return arrayOf(
            ImageSysDtoSerializer,
            nullableString,
            string,
            FileDto.serializer(),
            lazySerializers[4].value,
            lazySerializers[5].value,
            lazySerializers[6].value
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ImageDto {
        val input = decoder.beginStructure(descriptor)
        val lazySerializers = ImageDto.lazySerializers
        // These locals are Any? so that the cached map serializers, cast to KSerializer<Any?>, can
        // decode into them. Each is cast back to its property type when the ImageDto is built.
        var sys: Any? = null
        var description: Any? = null
        var title: String? = null
        var file: Any? = null
        var titleLocalized: Any? = null
        var descriptionLocalized: Any? = null
        var filesLocalized: Any? = null
        var reading: Boolean = true
        // Each index i sets bit 1 shl i, so a complete read gives 0x7f. If "file" is absent, the
        // mask is 0x77 and the check after the loop throws.
        var seenMask: Int = 0
        while (reading) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The current local is passed back as the previous value, and it is null
                    // unless the same key has already been read.
                    sys = input.decodeSerializableElement(descriptor, 0, ImageSysDtoSerializer, sys as ImageSysDto?)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    description = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description as String?)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    file = input.decodeSerializableElement(descriptor, 3, FileDto.serializer(), file as FileDto?)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    titleLocalized = input.decodeSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<Any?>, titleLocalized)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    descriptionLocalized = input.decodeSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<Any?>, descriptionLocalized)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    filesLocalized = input.decodeSerializableElement(descriptor, 6, lazySerializers[6].value as KSerializer<Any?>, filesLocalized)
                    seenMask = seenMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every element is required
        if (0x7f != (seenMask and 0x7f)) {
            throwMissingFieldException(seenMask, 0x7f, descriptor)
        }
        // These unchecked casts depend on the mask check above: once all seven bits are set, each
        // local holds a decoded value, and only description may be null.
        return ImageDto(sys as ImageSysDto, description as String?, title as String, file as FileDto, titleLocalized as Map<String, String?>, descriptionLocalized as Map<String, String?>, filesLocalized as Map<String, FileDto>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ImageDto) {
        // Every element is written, including a null description, because none is optional and no
        // shouldEncodeElementDefault check is made here.
        val output = encoder.beginStructure(descriptor)
        val lazySerializers = ImageDto.lazySerializers
        output.encodeSerializableElement(descriptor, 0, ImageSysDtoSerializer, value.sys)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        output.encodeStringElement(descriptor, 2, value.title)
        output.encodeSerializableElement(descriptor, 3, FileDto.serializer(), value.file)
        output.encodeSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<Any?>, value.titleLocalized)
        output.encodeSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<Any?>, value.descriptionLocalized)
        output.encodeSerializableElement(descriptor, 6, lazySerializers[6].value as KSerializer<Any?>, value.filesLocalized)
        output.endStructure(descriptor)
    }
}
