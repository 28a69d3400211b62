/*
 * Serializes UpsellGroupDto as two required elements: title as a string and items as a list of
 * UpsellItemDto. The list serializer is shared through index 1 of the DTO's companion serializers
 * array, while index 0 of that array is never read here because title uses direct string encode
 * and decode calls. Decoding marks bit 0 for title and bit 1 for items, closes the structure, and
 * throws a missing-field error unless both bits are set. Encoding writes title, then items.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UpsellGroupDtoSerializer : GeneratedSerializer<UpsellGroupDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.UpsellGroupDto", this, 2)
        .apply {
            addElement("title", isOptional = false)
            addElement("items", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val allSerializers = UpsellGroupDto.serializers
        // Index 0 uses String.serializer() directly to match the string element calls; only index
        // 1 comes from the companion array.
        return arrayOf<KSerializer<*>>(String.serializer(), allSerializers[1].value as KSerializer<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): UpsellGroupDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        val allSerializers = UpsellGroupDto.serializers
        var tmp_title: String? = null
        var initPresents = 0x0
        var tmp_items: List<UpsellItemDto>? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                // decodeStringElement takes no previous value, so a repeated title key simply
                // overwrites tmp_title.
                0  -> { tmp_title = racc.decodeStringElement(desc, 0); initPresents = initPresents or (1 shl 0) }
                // The unchecked cast requires companion entry 1 to serialize List<UpsellItemDto>.
                1  -> { tmp_items = racc.decodeSerializableElement(desc, 1, allSerializers[1].value as KSerializer<List<UpsellItemDto>>, tmp_items); initPresents = initPresents or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // both "title" and "items" are required
        if ((initPresents and 0x3) != 0x3) throwMissingFieldException(initPresents, 0x3, desc)
        // Both !! hold after the 0x3 check, and an empty items list still counts as present.
        return UpsellGroupDto(title = tmp_title!!, items = tmp_items!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: UpsellGroupDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        val allSerializers = UpsellGroupDto.serializers
        r.encodeStringElement(desc, 0, value.title)
        r.encodeSerializableElement(desc, 1, allSerializers[1].value as KSerializer<List<UpsellItemDto>>, value.items)
        r.endStructure(desc)
    }

}
