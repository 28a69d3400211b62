/*
 * Converts SlotsDto through a two-element descriptor of chainProductId and slotId, both nullable
 * and flagged optional. serialize skips each one while it is null unless the format asks for
 * defaults; chainProductId, typed as the bignum BigDecimal imported under the alias RestaurantId,
 * goes through BigDecimalSerializer. deserialize reads whichever of the two keys appear, in any
 * order, and builds SlotsDto with null for any absent key; unlike the other serializers in this
 * package it performs no missing-field check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gartatix

import serializers.BigDecimalSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SlotsDtoSerializer : GeneratedSerializer<SlotsDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.gartatix.SlotsDto") {
            // The nullable wrapper handles null itself, so BigDecimalSerializer only ever sees a
            // present value.
            element("chainProductId", BigDecimalSerializer.nullable.descriptor, isOptional = true)
            // Both elements are optional, so an empty object decodes to two nulls.
            element("slotId", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Order and types match the descriptor above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            BigDecimalSerializer.nullable,
            String.serializer().nullable
        )

    override fun serialize(
        encoder: Encoder,
        `value`: SlotsDto
    ) {
        encoder.encodeStructure(descriptor) {
            // A null chainProductId is treated as the default and omitted, so output for a slot
            // without one has no chainProductId key at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.chainProductId != null) {
                encodeNullableSerializableElement(descriptor, 0, BigDecimalSerializer, value.chainProductId)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.slotId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.slotId)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SlotsDto {
        return decoder.decodeStructure(descriptor) {
            var mask0 = 0

            // Both locals start null, which is also the result for a key that never appears.
            var chainProductId: RestaurantId? = null
            var slotId: String? = null

            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->  {
                        break
                    }

                    0 -> {
                        chainProductId =
                            decodeNullableSerializableElement(descriptor, index, BigDecimalSerializer, chainProductId)
                        mask0 = mask0 or (1 shl 0)
                    }

                    1 -> {
                        slotId = decodeNullableSerializableElement(descriptor, index, String.serializer(), slotId)
                        mask0 = mask0 or (1 shl 1)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Because nothing is required, input such as {"slotId":"a"} yields chainProductId null
            // and slotId "a".
            return@decodeStructure SlotsDto(
                chainProductId = chainProductId,
                slotId = slotId
            )
        }
    }

}
