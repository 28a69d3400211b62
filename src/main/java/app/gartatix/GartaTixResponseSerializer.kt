/*
 * Converts GartaTixResponse through a three-element descriptor: dynamicYieldUserId,
 * dynamicYieldSessionId and personalizedMenu. None of them has a default, so serialize writes all
 * three every time, nulls included, and deserialize requires every key to be present while letting
 * any value be null. Decoding reads elements in the order the decoder reports them, marks each
 * seen index in a bit mask, and checks that mask against 0b111 before building the object. Each
 * non-null menu entry is handed to GartaTixMenuDtoSerializer, so its all-keys rule applies per
 * entry.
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
object GartaTixResponseSerializer : GeneratedSerializer<GartaTixResponse> {
    /**
     * No element is flagged isOptional, which is what the 0b111 check in deserialize relies on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.gartatix.GartaTixResponse") {
            element("dynamicYieldUserId", String.serializer().nullable.descriptor)
            element("dynamicYieldSessionId", String.serializer().nullable.descriptor)
            // The list and each of its entries are separately nullable, so both null and [null]
            // are accepted.
            element(
                "personalizedMenu",
                ListSerializer(GartaTixMenuDto.serializer().nullable).nullable.descriptor
            )
        }

    /**
     * Order and types must match the descriptor elements above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            ListSerializer(GartaTixMenuDto.serializer().nullable).nullable
        )

    override fun serialize(
        encoder: Encoder,
        `value`: GartaTixResponse
    ) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.dynamicYieldUserId)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.dynamicYieldSessionId)
            // A null list is written as an explicit null rather than left out.
            encodeNullableSerializableElement(descriptor, 2, ListSerializer(GartaTixMenuDto.serializer().nullable), value.personalizedMenu)
        }
    }

    override fun deserialize(decoder: Decoder): GartaTixResponse {
        return decoder.decodeStructure(descriptor) {
            // Bits 0, 1 and 2 record which elements have been read.
            var mask0 = 0

            var dynamicYieldUserId: String? = null
            var dynamicYieldSessionId: String? = null
            var personalizedMenu: List<GartaTixMenuDto?>? = null

            while (true) {
                // Returns the next element index in input order, or DECODE_DONE at the end of the
                // structure; an index outside 0 to 2 throws UnknownFieldException below.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->  {
                        break
                    }

                    0 -> {
                        dynamicYieldUserId = decodeNullableSerializableElement(descriptor, index, String.serializer(), dynamicYieldUserId)
                        mask0 = mask0 or (1 shl 0)
                    }

                    1 -> {
                        dynamicYieldSessionId = decodeNullableSerializableElement(descriptor, index, String.serializer(), dynamicYieldSessionId)
                        mask0 = mask0 or (1 shl 1)
                    }

                    2 -> {
                        personalizedMenu =
                            decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ListSerializer(GartaTixMenuDto.serializer().nullable),
                                personalizedMenu
                            )
                        mask0 = mask0 or (1 shl 2)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // Every element is required, even though each may be null
            if ((mask0 and 0b111) != 0b111) {
                // If only personalizedMenu is absent, mask0 is 0b011, which differs from 0b111 in
                // bit 2, so the exception reports personalizedMenu.
                throwMissingFieldException(mask0, 0b111, descriptor)
            }

            // Passing the check means all three keys were seen, so any null here came from the
            // input.
            return@decodeStructure GartaTixResponse(
                dynamicYieldUserId = dynamicYieldUserId,
                dynamicYieldSessionId = dynamicYieldSessionId,
                personalizedMenu = personalizedMenu
            )
        }
    }

}
