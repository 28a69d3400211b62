/*
 * Converts CartChoiceDto to and from kotlinx.serialization formats, element by element. The
 * descriptor fixes nine wire names and their indices, and childSerializers, deserialize and
 * serialize all rely on those same indices, so all of them must change together. Decoding stores
 * each reported value in a local, sets a bit for it, and then rejects the object if any of the
 * eight required keys is missing. Encoding writes the eight required values in index order and
 * writes customfields only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CartChoiceDtoSerializer : GeneratedSerializer<CartChoiceDto> {
    /**
     * Element order here defines the indices used below; customfields is the only element flagged
     * optional, so formats may leave it out.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.CartChoiceDto", this, 9)
        serialDescriptor.addElement("id", false)
        serialDescriptor.addElement("optionid", false)
        serialDescriptor.addElement("chainchoiceid", false)
        serialDescriptor.addElement("name", false)
        serialDescriptor.addElement("metric", false)
        serialDescriptor.addElement("indent", false)
        serialDescriptor.addElement("cost", false)
        serialDescriptor.addElement("quantity", false)
        serialDescriptor.addElement("customfields", true)
        serialDescriptor
    }

    /**
     * Serializers are listed in descriptor order; the last one comes from CartChoiceDto's table at
     * index 8 and is wrapped with nullable so that an explicit null customfields is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigDecimalSerializer,
        BigDecimalSerializer,
        BigDecimalSerializer,
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Double.serializer(),
        Int.serializer(),
        (CartChoiceDto.serializers[8]!!.value as KSerializer<Any>).nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CartChoiceDto {
        with (descriptor) {
            val strDecoder = decoder.beginStructure(this)
            // _index is a bitmask of the elements seen: bit i is set when element i is decoded,
            // for example 1 shl 3 = 8 for name.
            var _index = 0
            var id: RestaurantId? = null
            var optionId: RestaurantId? = null
            var chainChoiceId: RestaurantId? = null
            var name: String? = null
            // The numeric locals start at zero only as placeholders; if their key is missing, the
            // mask check throws before they reach the constructor.
            var metric = 0
            var indent = 0
            var cost = 0.0
            var quantity = 0
            var customFields: List<ChoiceCustomFieldValueDto>? = null

            var isRecoding = true
            while (isRecoding) {
                when (val elementIndex = strDecoder.decodeElementIndex(this)) {
                    0 -> {
                        id = strDecoder.decodeSerializableElement(this, 0, BigDecimalSerializer, id)
                        _index = _index or (1 shl 0)
                    }
                    1 -> {
                        optionId = strDecoder.decodeSerializableElement(this, 1, BigDecimalSerializer, optionId)
                        _index = _index or (1 shl 1)
                    }
                    2 -> {
                        chainChoiceId = strDecoder.decodeSerializableElement(this, 2, BigDecimalSerializer, chainChoiceId)
                        _index = _index or (1 shl 2)
                    }
                    3 -> {
                        name = strDecoder.decodeStringElement(this, 3)
                        _index = _index or (1 shl 3)
                    }
                    4 -> {
                        metric = strDecoder.decodeIntElement(this, 4)
                        _index = _index or (1 shl 4)
                    }
                    5 -> {
                        indent = strDecoder.decodeIntElement(this, 5)
                        _index = _index or (1 shl 5)
                    }
                    6 -> {
                        cost = strDecoder.decodeDoubleElement(this, 6)
                        _index = _index or (1 shl 6)
                    }
                    7 -> {
                        quantity = strDecoder.decodeIntElement(this, 7)
                        _index = _index or (1 shl 7)
                    }
                    8 -> {
                        // customfields may decode as null; the table entry is cast to the list
                        // type it decodes.
                        customFields = strDecoder.decodeNullableSerializableElement(this, 8, CartChoiceDto.serializers[8]!!.value as KSerializer<List<ChoiceCustomFieldValueDto>>, customFields)
                        _index = _index or (1 shl 8)
                    }
                    // DECODE_DONE ends the loop; any other unlisted index raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> isRecoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            // The structure is closed before validation, so missing-field errors are raised only
            // after the whole object has been consumed.
            strDecoder.endStructure(this)
            // every element except customfields is required
            if (0xFF != (_index and 0xFF)) throwMissingFieldException(_index, 0xFF, this)
            // Passing the mask check means the four reference locals were set, so the !! calls
            // hold. For example, a payload without optionid gives _index 0xFD, and 0xFD and 0xFF =
            // 0xFD, which throws before this point. The mask is passed on as seen, and the wire
            // key chainchoiceid fills chainOptionId.
            return CartChoiceDto(
                seen = _index,
                id = id!!,
                optionId = optionId!!,
                chainOptionId = chainChoiceId!!,
                name = name!!,
                metric = metric,
                indent = indent,
                cost = cost,
                quantity = quantity,
                customFields = customFields
            )
        }
    }

    /**
     * Writes the elements in the same index order as the descriptor.
     */
    override fun serialize(encoder: Encoder, value: CartChoiceDto) {
        with(descriptor) {
            val strEncoder = encoder.beginStructure(this)
            val id = value.id
            val customFields = value.customFields
            strEncoder.encodeSerializableElement(this, 0, BigDecimalSerializer, id)
            strEncoder.encodeSerializableElement(this, 1, BigDecimalSerializer, value.optionId)
            strEncoder.encodeSerializableElement(this, 2, BigDecimalSerializer, value.chainOptionId)
            strEncoder.encodeStringElement(this, 3, value.name)
            strEncoder.encodeIntElement(this, 4, value.metric)
            strEncoder.encodeIntElement(this, 5, value.indent)
            strEncoder.encodeDoubleElement(this, 6, value.cost)
            strEncoder.encodeIntElement(this, 7, value.quantity)
            // A null customfields is left out unless the format requests defaults, which matches
            // its optional flag, so decoding still succeeds without it.
            if (strEncoder.shouldEncodeElementDefault(this, 8) || customFields != null)
                strEncoder.encodeNullableSerializableElement(this, 8, CartChoiceDto.serializers[8]!!.value as KSerializer<List<ChoiceCustomFieldValueDto>>, customFields)
            strEncoder.endStructure(this)
        }
    }
}
