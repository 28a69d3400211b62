/*
 * Reads and writes PushOptInProperties as two required string elements, dyType at index 0 and
 * pushId at index 1. deserialize loops over decodeElementIndex until it returns -1, stores each
 * string it meets and sets that element's bit in a mask. It then hands the mask and values to the
 * model's constructor, which takes the mask first. serialize emits both strings in index order
 * inside one structure.
 */
package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PushOptInPropertiesSerializer : GeneratedSerializer<PushOptInProperties> {
    /**
     * The element names and their order here define the serial names and the indices that the
     * other methods rely on.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.PushOptInProperties"
        PluginGeneratedSerialDescriptor(serialName, PushOptInPropertiesSerializer, 2).apply {
            addElement("dyType", false)
            addElement("pushId", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dyTypeSerializer = String.serializer()
        val pushIdSerializer = String.serializer()
        return arrayOf(dyTypeSerializer, pushIdSerializer)
    }

    override fun deserialize(decoder: Decoder): PushOptInProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Null start values together with the mask let an absent element be told apart downstream;
        // a present element is never null, because decodeStringElement returns String.
        var dyType: String? = null
        var flg = true
        var bitMask0 = 0
        var pushId: String? = null
        while (flg) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> flg = false
                0 -> {
                    dyType = compositeDecoder.decodeStringElement(
                        descriptor,
                        0
                    )
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    pushId = compositeDecoder.decodeStringElement(
                        descriptor,
                        1
                    )
                    bitMask0 = bitMask0 or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // When both elements are present the mask is 0x3; when only pushId is present it is 0x2.
        return PushOptInProperties(bitMask0, dyType, pushId)
    }

    override fun serialize(encoder: Encoder, value: PushOptInProperties) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // There are no optional elements, so both fields are written every time.
        compositeEncoder.encodeStringElement(descriptor, 0, value.dyType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.pushId)
        compositeEncoder.endStructure(descriptor)
    }
}
