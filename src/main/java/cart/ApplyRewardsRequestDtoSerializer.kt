/*
 * Serializes ApplyRewardsRequestDto as two required elements: membershipid as a BigDecimal and
 * references as a list of strings. The list serializer is not built here but read from index 1 of
 * the DTO's companion serializers array, so childSerializers, deserialize and serialize all share
 * that entry. Decoding accepts the two elements in any order and marks bit 0 or bit 1 in
 * initPresents. Only after endStructure does it check that both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import serializers.BigDecimalSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

object ApplyRewardsRequestDtoSerializer : GeneratedSerializer<ApplyRewardsRequestDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.cart.ApplyRewardsRequestDto", this, 2)
        .apply {
            addElement("membershipid", isOptional = false)
            addElement("references", isOptional = false)
        }

    /**
     * The order must follow the descriptor: index 0 is BigDecimalSerializer and index 1 is the
     * shared list serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val allSerializers = ApplyRewardsRequestDto.serializers
        return arrayOf<KSerializer<*>>(BigDecimalSerializer, allSerializers[1].value as KSerializer<*>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ApplyRewardsRequestDto {
        val desc = descriptor
        val racc = decoder.beginStructure(desc)
        val allSerializers = ApplyRewardsRequestDto.serializers
        var tmp_membershipid: RestaurantId? = null
        var initPresents = 0x0
        var tmp_references: List<String>? = null

        loop@ while (true) {
            when (val index = racc.decodeElementIndex(desc)) {
                0  -> { tmp_membershipid = racc.decodeSerializableElement(desc, 0, BigDecimalSerializer, tmp_membershipid); initPresents = initPresents or (1 shl 0) }
                // The cast is unchecked, so the companion entry at index 1 must serialize a
                // List<String>.
                1  -> { tmp_references = racc.decodeSerializableElement(desc, 1, allSerializers[1].value as KSerializer<List<String>>, tmp_references); initPresents = initPresents or (1 shl 1) }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        racc.endStructure(desc)
        // both "membershipid" and "references" are required
        if ((initPresents and 0x3) != 0x3) throwMissingFieldException(initPresents, 0x3, desc)
        return ApplyRewardsRequestDto(membershipId = tmp_membershipid!!, references = tmp_references!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ApplyRewardsRequestDto) {
        val desc = descriptor
        val r = encoder.beginStructure(desc)
        val allSerializers = ApplyRewardsRequestDto.serializers
        r.encodeSerializableElement(desc, 0, BigDecimalSerializer, value.membershipId)
        // Elements are written in index order, so membershipid always precedes references in the
        // output.
        r.encodeSerializableElement(desc, 1, allSerializers[1].value as KSerializer<List<String>>, value.references)
        r.endStructure(desc)
    }

}
