/*
 * Converts PushOptOutProperties to and from a structure of two required string elements, dyType at
 * index 0 and pushId at index 1. It uses the same layout as the opt-in serializer but is bound to
 * its own serial name and model. On decode, each element read sets one mask bit, and the mask is
 * passed with the values to the model's mask-taking constructor. On encode, both strings are
 * written in index order.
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
object PushOptOutPropertiesSerializer : GeneratedSerializer<PushOptOutProperties> {
    /**
     * Both elements are non-optional, and descriptor indices 0 and 1 are the ones deserialize
     * switches on.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: String = "com.dynamicyield.sdk.wrapper.core.models.event.PushOptOutProperties"
        PluginGeneratedSerialDescriptor(serialName, PushOptOutPropertiesSerializer, 2).apply {
            addElement("dyType", false)
            addElement("pushId", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val dyTypeSerializer = String.serializer()
        val pushIdSerializer = String.serializer()
        return arrayOf(dyTypeSerializer, pushIdSerializer)
    }

    override fun deserialize(decoder: Decoder): PushOptOutProperties {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var dyType: String? = null
        var flg = true
        var bitMask0 = 0
        var pushId: String? = null
        // The loop stops when decodeElementIndex returns -1; an unexpected index raises
        // UnknownFieldException rather than being skipped.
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
        // Input with only dyType arrives here as mask 0x1, with pushId null.
        return PushOptOutProperties(bitMask0, dyType, pushId)
    }

    override fun serialize(encoder: Encoder, value: PushOptOutProperties) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both strings are written unconditionally, in index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.dyType)
        compositeEncoder.encodeStringElement(descriptor, 1, value.pushId)
        compositeEncoder.endStructure(descriptor)
    }
}
