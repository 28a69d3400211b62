/*
 * Converts GartaTixRequestDto through a six-element descriptor whose indices follow constructor
 * order. serialize always writes the two ids and dynamicYieldPage, and writes restaurantId,
 * userTime and deviceType only when they differ from their defaults or the format asks for
 * defaults. deserialize collects elements by index into nullable locals, records each seen index
 * in a bit mask, demands indices 0, 1 and 5, and uses the mask to tell an absent deviceType, which
 * becomes 1, from an explicit null. The nested page is delegated to DynamicYieldPageSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.gartatix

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object GartaTixRequestDtoSerializer : GeneratedSerializer<GartaTixRequestDto> {
    /**
     * The three elements flagged isOptional are exactly those with constructor defaults; the rest
     * make up the required mask in deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.syladex.kmpignite.data.model.gartatix.GartaTixRequestDto") {
            element("dynamicYieldUserId", String.serializer().descriptor)
            element("dynamicYieldSessionId", String.serializer().descriptor)
            element("restaurantId", ULong.serializer().nullable.descriptor, isOptional = true)
            element("userTime", String.serializer().nullable.descriptor, isOptional = true)
            element("deviceType", Int.serializer().nullable.descriptor, isOptional = true)
            element("dynamicYieldPage", DynamicYieldPage.serializer().descriptor)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            ULong.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            DynamicYieldPage.serializer()
        )

    override fun serialize(
        encoder: Encoder,
        `value`: GartaTixRequestDto
    ) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.dynamicYieldUserId)
            encodeStringElement(descriptor, 1, value.dynamicYieldSessionId)

            // Null is restaurantId's default, so a null value is skipped unless the format forces
            // defaults.
            if (shouldEncodeElementDefault(descriptor, 2) || value.restaurantId != null) {
                encodeNullableSerializableElement(descriptor, 2, ULong.serializer(), value.restaurantId)
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.userTime != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.userTime)
            }

            // Only the value 1 is skipped; a null deviceType differs from 1 and is written as an
            // explicit null.
            if (shouldEncodeElementDefault(descriptor, 4) || value.deviceType != 1) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.deviceType)
            }

            // Encoded as a nested structure by DynamicYieldPageSerializer, whose own rules apply
            // inside it.
            encodeSerializableElement(descriptor, 5, DynamicYieldPage.serializer(), value.dynamicYieldPage)
        }
    }

    override fun deserialize(decoder: Decoder): GartaTixRequestDto {
        return decoder.decodeStructure(descriptor) {
            var mask0 = 0

            // Declared nullable to allow a starting value before the string is read; the mask
            // check guarantees it is set afterwards.
            var dynamicYieldUserId: String? = null
            var dynamicYieldSessionId: String? = null
            var restaurantId: ULong? = null
            var userTime: String? = null
            // Starts as null rather than 1: whether the key was absent is read from bit 4 at
            // construction, so an explicit null in the input survives.
            var deviceType: Int? = null
            var dynamicYieldPage: DynamicYieldPage? = null

            while (true) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE ->  {
                        break
                    }

                    0 -> {
                        dynamicYieldUserId = decodeStringElement(descriptor, index)
                        mask0 = mask0 or (1 shl 0)
                    }

                    1 -> {
                        dynamicYieldSessionId = decodeStringElement(descriptor, index)
                        mask0 = mask0 or (1 shl 1)
                    }

                    2 -> {
                        restaurantId =
                            decodeNullableSerializableElement(descriptor, index, ULong.serializer(), restaurantId)
                        mask0 = mask0 or (1 shl 2)
                    }

                    3 -> {
                        userTime = decodeNullableSerializableElement(descriptor, index, String.serializer(), userTime)
                        mask0 = mask0 or (1 shl 3)
                    }

                    4 -> {
                        deviceType = decodeNullableSerializableElement(descriptor, index, Int.serializer(), deviceType)
                        mask0 = mask0 or (1 shl 4)
                    }

                    5 -> {
                        dynamicYieldPage =
                            decodeSerializableElement(descriptor, index, DynamicYieldPage.serializer(), dynamicYieldPage)
                        mask0 = mask0 or (1 shl 5)
                    }

                    else -> throw UnknownFieldException(index)
                }
            }

            // User id, session id and page have no defaults and must be present
            if ((mask0 and 0b100011) != 0b100011) {
                // 0b100011 sets bits 0, 1 and 5. If dynamicYieldPage is missing, mask0 is at most
                // 0b011111, its AND with 0b100011 gives 0b000011, and the exception names
                // dynamicYieldPage.
                throwMissingFieldException(mask0, 0b100011, descriptor)
            }

            // After the check the elvis fallbacks and the non-null assertion cannot trigger and
            // only satisfy the types. deviceType follows bit 4: with input holding only the three
            // required keys, mask0 is 0b100011, AND 0b10000 gives 0, so it becomes 1; a key
            // present with null leaves bit 4 set and keeps null.
            return@decodeStructure GartaTixRequestDto(
                dynamicYieldUserId = dynamicYieldUserId ?: "",
                dynamicYieldSessionId = dynamicYieldSessionId ?: "",
                restaurantId = restaurantId,
                userTime = userTime,
                deviceType = if ((mask0 and 0b10000) == 0) 1 else deviceType,
                dynamicYieldPage = dynamicYieldPage!!
            )
        }
    }

}
