/*
 * Converts ChoiceByChainIdDto, a choice addressed by chain choice id with a quantity, optional
 * custom fields and a nested list of further ChoiceByChainIdDto, to and from kotlinx.serialization
 * formats. The four descriptor indices drive childSerializers, deserialize and serialize alike.
 * Decoding records each element it sees in a bitmask and requires chainchoiceid, quantity and
 * choices. Encoding writes the elements in order and drops a null customfields unless defaults are
 * requested.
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
object ChoiceByChainIdDtoSerializer : GeneratedSerializer<ChoiceByChainIdDto> {
    /**
     * customfields at index 2 is the only optional element; choices sits after it at index 3,
     * which is why the required mask skips bit 2.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ChoiceByChainIdDto", this, 4)
        serialDescriptor.addElement("chainchoiceid", false)
        serialDescriptor.addElement("quantity", false)
        serialDescriptor.addElement("customfields", true)
        serialDescriptor.addElement("choices", false)
        serialDescriptor
    }

    /**
     * Entries 2 and 3 come from ChoiceByChainIdDto's own serializer table, so that table's indices
     * must match this descriptor's.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BigDecimalSerializer,
        Int.serializer(),
        (ChoiceByChainIdDto.serializers[2]!!.value as KSerializer<Any>).nullable,
        (ChoiceByChainIdDto.serializers[3]!!.value as KSerializer<Any>)
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ChoiceByChainIdDto {
        with (descriptor) {
            val strDecoder = decoder.beginStructure(this)
            // Bit i of _index is set once element i is decoded; the placeholder values of missing
            // required elements never reach the constructor.
            var _index = 0
            var chainChoiceId: RestaurantId? = null
            var quantity = 0
            var customFields: List<ChoiceCustomFieldValueDto>? = null
            var choices: List<ChoiceByChainIdDto>? = null

            var isRecoding = true
            while (isRecoding) {
                when (val elementIndex = strDecoder.decodeElementIndex(this)) {
                    0 -> {
                        chainChoiceId = strDecoder.decodeSerializableElement(this, 0, BigDecimalSerializer, chainChoiceId)
                        _index = _index or (1 shl 0)
                    }
                    1 -> {
                        quantity = strDecoder.decodeIntElement(this, 1)
                        _index = _index or (1 shl 1)
                    }
                    2 -> {
                        customFields = strDecoder.decodeNullableSerializableElement(this, 2, (ChoiceByChainIdDto.serializers[2]!!.value as KSerializer<Any>), customFields) as List<ChoiceCustomFieldValueDto>?
                        _index = _index or (1 shl 2)
                    }
                    3 -> {
                        // choices is a list of ChoiceByChainIdDto, so each entry is a nested
                        // object of this same shape; the decoded Any is cast back to that list
                        // type.
                        choices = strDecoder.decodeSerializableElement(this, 3, (ChoiceByChainIdDto.serializers[3]!!.value as KSerializer<Any>), choices) as List<ChoiceByChainIdDto>
                        _index = _index or (1 shl 3)
                    }
                    CompositeDecoder.DECODE_DONE -> isRecoding = false
                    else -> throw UnknownFieldException(elementIndex)
                }
            }

            strDecoder.endStructure(this)
            // chainchoiceid, quantity and choices are required
            if (11 != (_index and 11)) throwMissingFieldException(_index, 11, this)
            // The mask is passed first as the seen value; !! on chainChoiceId and choices holds
            // because their bits were verified.
            return ChoiceByChainIdDto(_index, chainChoiceId!!, quantity, customFields, choices!!)
        }
    }

    override fun serialize(encoder: Encoder, value: ChoiceByChainIdDto) {
        with(descriptor) {
            val strEncoder = encoder.beginStructure(this)
            val chainChoiceId = value.chainChoiceId
            val customFields = value.customFields
            strEncoder.encodeSerializableElement(this, 0, BigDecimalSerializer, chainChoiceId)
            strEncoder.encodeIntElement(this, 1, value.quantity)
            // Skipping a null customfields matches its optional flag; choices at index 3 is
            // written unconditionally, even when empty.
            if (strEncoder.shouldEncodeElementDefault(this, 2) || customFields != null)
                strEncoder.encodeNullableSerializableElement(this, 2, (ChoiceByChainIdDto.serializers[2]!!.value as KSerializer<Any>), customFields)
            strEncoder.encodeSerializableElement(this, 3, (ChoiceByChainIdDto.serializers[3]!!.value as KSerializer<Any>), value.choices)
            strEncoder.endStructure(this)
        }
    }
}
