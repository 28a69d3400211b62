/*
 * Converts ItemPayload to and from a three-element structure of dyType, sortBy and sortOrder, all
 * marked required, under the SortItemEventProperties serial name. dyType and sortBy are plain
 * strings, while sortOrder is an Item handled by the serializer in slot 2 of
 * ItemPayload.childSerializers. Decoding tracks the elements in a seen bitmask passed to the
 * ItemPayload constructor. Encoding writes all three elements on every call.
 */
@file:OptIn(InternalSerializationApi::class)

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
import models.Item

object SortItemEventPropertiesSerializer : GeneratedSerializer<ItemPayload> {
    override val descriptor: SerialDescriptor

    init {
        val desc = PluginGeneratedSerialDescriptor("com.dynamicyield.sdk.wrapper.core.models.event.SortItemEventProperties",
            this, 3).apply {
                addElement("dyType", false)
                addElement("sortBy", false)
                addElement("sortOrder", false)
            }
        this.descriptor = desc
    }

    /**
     * No entry is nullable, which matches the non-nullable decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        ItemPayload.childSerializers[2].value,
    )

    override fun deserialize(decoder: Decoder): ItemPayload {
        val desc = this.descriptor
        val composite = decoder.beginStructure(desc)
        val serializers = ItemPayload.childSerializers

        // Bits 1, 2 and 4 track the three indices. Full input gives seen = 7, and input lacking
        // sortOrder gives 3.
        var seen = 0
        var dyType: String? = null
        var sortBy: String? = null
        var sortOrder: Item? = null
        var reading = true

        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    dyType = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    sortBy = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    // This is the non-nullable decode form, and the earlier sortOrder is passed as
                    // the previous value so that a repeated key can build on it.
                    sortOrder = composite.decodeSerializableElement(desc, 2, serializers[2].value, sortOrder)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)
        // sortOrder stays null if its key never appears. The loop does not check seen, so handling
        // that case is left to this constructor.
        return ItemPayload(seen, dyType, sortBy, sortOrder)
    }

    override fun serialize(encoder: Encoder, value: ItemPayload) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.dyType)
        val serializers = ItemPayload.childSerializers
        composite.encodeStringElement(desc, 1, value.sortBy)
        composite.encodeSerializableElement(desc, 2, serializers[2].value, value.sortOrder)
        composite.endStructure(desc)
    }
}
