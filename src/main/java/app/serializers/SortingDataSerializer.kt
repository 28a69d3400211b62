/*
 * Reads an object whose only element is "slots" into SortingSlots. The loop decodes each
 * SlotCollection list by name and ends at DECODE_DONE. Encoding always throws.
 */
package app.serializers

import app.choose.response.SlotCollection
import app.choose.response.SortingSlots
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SortingDataSerializer : KSerializer<SortingSlots> {

    /**
     * "slots" is the only element, so its index is 0.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SortingData") {
        element<List<SlotCollection>>("slots")
    }

    /**
     * Always throws, which makes this serializer read-only.
     */
    override fun serialize(encoder: Encoder, value: SortingSlots): Unit =
        throw SerializationException("")

    override fun deserialize(decoder: Decoder): SortingSlots {
        val composite = decoder.beginStructure(descriptor)
        // An input without "slots" yields an empty list.
        var slots: List<SlotCollection> = emptyList()

        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            // Elements are read until the decoder reports DECODE_DONE. A repeated "slots" key
            // overwrites the earlier value.
            if (i == CompositeDecoder.DECODE_DONE) break

            when (descriptor.getElementName(i)) {
                "slots" -> slots = composite.decodeSerializableElement(
                    descriptor,
                    i,
                    ListSerializer(SlotCollection.serializer()),
                )

                else -> throw SerializationException("Unknown index: $i")
            }
        }
        // Closes the object only after every element is read, before the result is built.
        composite.endStructure(descriptor)
        return SortingSlots(slots)
    }
}
