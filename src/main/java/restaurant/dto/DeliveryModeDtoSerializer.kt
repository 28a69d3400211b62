/*
 * Converts DeliveryModeDto to and from any kotlinx.serialization format by hand, in the same shape
 * the serialization plugin would generate. The descriptor fixes four required elements and their
 * indices, and childSerializers, deserialize and serialize all depend on that same index order, so
 * reordering one without the others sends values to the wrong fields. Decoding loops over element
 * indices until the decoder reports the end, records each element read in a bit mask, and rejects
 * the object unless all four were seen. Encoding always writes all four elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object DeliveryModeDtoSerializer : GeneratedSerializer<DeliveryModeDto> {
    /**
     * Element order here defines indices 0 to 3 used everywhere below, and the names are the keys
     * on the wire, so "isdefault" and "timemodes" differ from the property names.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.DeliveryModeDto") {
        element("isdefault", Boolean.serializer().descriptor, isOptional = false)
        element("label", String.serializer().descriptor, isOptional = false)
        element("timemodes", DeliveryModeDto.lazySerializers[2].value.descriptor, isOptional = false)
        element("type", String.serializer().descriptor, isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        DeliveryModeDto.lazySerializers[2].value,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): DeliveryModeDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var isDefault = false
        var label: String? = null
        var timeModes: List<String>? = null
        var type: String? = null
        var reading = true
        // One bit per element read; all four elements are required.
        var bitField = 0
        while (reading) {
            // A result of -1 means the decoder has no more elements; any index past 3 is a key the
            // descriptor does not know and aborts with UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> reading = false
                0 -> {
                    isDefault = composite.decodeBooleanElement(descriptor, 0)
                    bitField = bitField or 1
                }
                1 -> {
                    label = composite.decodeStringElement(descriptor, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    // The earlier list is passed in as the old value, so a repeated key gives the
                    // format the previous result; the cast matches the declared property type.
                    timeModes = composite.decodeSerializableElement(descriptor, 2, DeliveryModeDto.lazySerializers[2].value, timeModes) as List<String>?
                    bitField = bitField or 4
                }
                3 -> {
                    type = composite.decodeStringElement(descriptor, 3)
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input without "type" leaves bitField at 1|2|4 = 7, not 15, so the missing
        // element is reported; this check is what keeps the !! below from ever seeing null.
        if (bitField != 15) {
            throwMissingFieldException(bitField, 15, descriptor)
        }
        return DeliveryModeDto(
            isDefault,
            label!!,
            timeModes!!,
            type!!
        )
    }

    override fun serialize(encoder: Encoder, value: DeliveryModeDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeBooleanElement(descriptor, 0, value.isDefault)
        composite.encodeStringElement(descriptor, 1, value.label)
        composite.encodeSerializableElement(descriptor, 2, DeliveryModeDto.lazySerializers[2].value as KSerializer<List<String>>, value.timeModes)
        composite.encodeStringElement(descriptor, 3, value.type)
        composite.endStructure(descriptor)
    }
}
