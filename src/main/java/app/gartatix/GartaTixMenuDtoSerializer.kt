/*
 * Converts GartaTixMenuDto through a five-element descriptor in constructor order: variationId,
 * header, decisionId, products and slots. Since no field has a default, serialize writes all five
 * on every call, nulls included, and deserialize requires all five keys to be present while
 * accepting null as a value. Each product goes through NullableAnySerializer and each slot through
 * SlotsDto's serializer, and entries of either list may be null. The decode loop fills locals by
 * index, tracks seen indices in a bit mask and compares it against 0b11111 before building the
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gartatix

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GartaTixMenuDtoSerializer : GeneratedSerializer<GartaTixMenuDto> {
    /**
     * No element carries isOptional, which matches the mask check in deserialize; marking one
     * optional here would need a matching change there.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.gartatix.GartaTixMenuDto") {
            element("variationId", String.serializer().nullable.descriptor)
            element("header", String.serializer().nullable.descriptor)
            element("decisionId", String.serializer().nullable.descriptor)
            element("products", ListSerializer(NullableAnySerializer()).nullable.descriptor)
            // Two levels of nullability: the slots list itself may be null and so may each entry
            // in it.
            element("slots", ListSerializer(SlotsDto.serializer().nullable).nullable.descriptor)
        }

    /**
     * Same order and types as the descriptor elements above; keep both in step when fields change.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(NullableAnySerializer()).nullable,
            ListSerializer(SlotsDto.serializer().nullable).nullable
        )

    override fun serialize(
        encoder: Encoder,
        `value`: GartaTixMenuDto
    ) {
        encoder.encodeStructure(descriptor) {
            // Written unconditionally, unlike the defaulted fields in DynamicYieldPageSerializer,
            // so a null becomes an explicit null in the output.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.variationId)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.header)
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.decisionId)
            encodeNullableSerializableElement(descriptor, 3, ListSerializer(NullableAnySerializer()), value.products)
            encodeNullableSerializableElement(descriptor, 4, ListSerializer(SlotsDto.serializer().nullable), value.slots)
        }
    }

    override fun deserialize(decoder: Decoder): GartaTixMenuDto {
        return decoder.decodeStructure(descriptor) {
            // Bits 0 to 4 record which of the five elements have been read.
            var mask0 = 0

            var variationId: String? = null
            var header: String? = null
            var decisionId: String? = null
            var products: List<Any?>? = null
            var slots: List<SlotsDto?>? = null

            while (true) {
                // The decoder may return indices in any order, and DECODE_DONE once the structure
                // is exhausted.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->  {
                        break
                    }

                    0 -> {
                        variationId = decodeNullableSerializableElement(descriptor, index, String.serializer(), variationId)
                        mask0 = mask0 or (1 shl 0)
                    }

                    1 -> {
                        header = decodeNullableSerializableElement(descriptor, index, String.serializer(), header)
                        mask0 = mask0 or (1 shl 1)
                    }

                    2 -> {
                        decisionId = decodeNullableSerializableElement(descriptor, index, String.serializer(), decisionId)
                        mask0 = mask0 or (1 shl 2)
                    }

                    3 -> {
                        products =
                            decodeNullableSerializableElement(descriptor, index, ListSerializer(NullableAnySerializer()), products)
                        mask0 = mask0 or (1 shl 3)
                    }

                    4 -> {
                        slots =
                            decodeNullableSerializableElement(descriptor, index, ListSerializer(SlotsDto.serializer().nullable), slots)
                        mask0 = mask0 or (1 shl 4)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required, even though each may be null
            if ((mask0 and 0b11111) != 0b11111) {
                // For input that omits header, mask0 is 0b11101; masking with 0b11111 leaves bit 1
                // clear, so the exception reports header as missing.
                throwMissingFieldException(mask0, 0b11111, descriptor)
            }

            // No fallbacks are needed: passing the check means every key was seen, and a remaining
            // null came from the input.
            return@decodeStructure GartaTixMenuDto(
                variationId = variationId,
                header = header,
                decisionId = decisionId,
                products = products,
                slots = slots
            )
        }
    }

}
