/*
 * Reads an object holding "slots" and "custom" into a RecsSlotList made only of UnitSlot entries.
 * A manual element loop picks a serializer by element name. Writing throws.
 */
package app.serializers

import app.choose.response.RecsSlotList
import app.choose.response.UnitSlot
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

object RecsDataSerializer : KSerializer<RecsSlotList> {

    /**
     * Indices follow the declaration order: 0 for "slots" and 1 for "custom". The when below
     * matches on the names these indices resolve to.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("RecsData") {
        element<List<UnitSlot>>("slots")
        element<JsonElement>("custom")
    }

    /**
     * Serialization is not supported, and any attempt throws.
     */
    override fun serialize(encoder: Encoder, value: RecsSlotList): Unit =
        throw SerializationException("")

    override fun deserialize(decoder: Decoder): RecsSlotList {
        val composite = decoder.beginStructure(descriptor)
        // Stays empty when the input omits "slots".
        var slots: List<UnitSlot> = emptyList()
        var cnt: JsonElement? = null

        while (true) {
            val i = composite.decodeElementIndex(descriptor)
            // DECODE_DONE ends the object. A repeated "slots" key replaces the earlier list.
            if (i == CompositeDecoder.DECODE_DONE) break

            when (descriptor.getElementName(i)) {
                "slots" -> slots = composite.decodeSerializableElement(
                    descriptor,
                    i,
                    ListSerializer(UnitSlot.serializer()),
                )
                "custom" -> cnt = composite.decodeSerializableElement(
                    descriptor,
                    i,
                    JsonElement.serializer(),
                )

                else -> throw SerializationException("Unknown index: $i")
            }
        }
        // Must run after the loop, once every element has been consumed.
        composite.endStructure(descriptor)

        // The custom element is read but its value is not used.
        cnt?.let { it.toString() }

        // The result is built from the slots alone, so the "custom" content never reaches it.
        return RecsSlotList(slots)
    }
}
