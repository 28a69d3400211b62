/*
 * Encodes and decodes PushNotificationDto as a two-element structure: an optional, nullable sender
 * id and a required list of platform strings. The descriptor fixes the key names and the indexes 0
 * and 1, childSerializers lists the matching serializers in that order, and both deserialize and
 * serialize address elements by those same indexes, so all four must change together. Decoding
 * accepts keys in any order, marks each decoded index as a bit in an Int, and fails when the
 * platforms bit is absent. Encoding writes the sender id only when it is non-null or when the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object PushNotificationDtoSerializer :
    GeneratedSerializer<PushNotificationDto> {
    /**
     * Element index 0 is the sender id and index 1 is the platforms list; the decode branches and
     * encode calls below depend on this order.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "com.syladex.kmpignite.data.model.restaurant.PushNotificationDto",
        ) {
            // The key is spelled all lowercase, so input must use androidsenderid exactly;
            // isOptional lets the key be absent, and androidSenderId then stays null.
            element("androidsenderid", String.serializer().nullable.descriptor, isOptional = true)
            element("platforms", ListSerializer(String.serializer()).descriptor, isOptional = false)
        }

    /**
     * Returns the element serializers in descriptor order; entry i must describe the same type as
     * descriptor element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable, ListSerializer(String.serializer()))
    }

    /**
     * Reads keys until DECODE_DONE and then checks that platforms arrived. For example, input with
     * only platforms yields seen = 2 and succeeds with a null sender id, while input with only
     * androidsenderid yields seen = 1 and fails the check.
     */
    override fun deserialize(decoder: Decoder): PushNotificationDto {
        val composite = decoder.beginStructure(descriptor)
        var androidSenderId: String? = null
        var platforms: List<String>? = null
        // One bit per element index that was read; only "platforms" is required.
        var seen = 0

        while (true) {
            val index = composite.decodeElementIndex(descriptor)
            // Any index other than 0 or 1 reaches the else branch and throws
            // UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break
                0 ->
                    androidSenderId =
                        composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), androidSenderId)
                1 ->
                    platforms =
                        composite.decodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), platforms)
                else -> throw UnknownFieldException(index)
            }
            // Index is 0 or 1 here, so this sets bit 1 or bit 2; a repeated key sets the same bit
            // again, and the later value replaces the earlier one.
            seen = seen or (1 shl index)
        }
        composite.endStructure(descriptor)

        // Mask 2 is the bit for index 1; the nullable sender id is not required, so its bit is
        // never tested.
        if (2 != (seen and 2)) {
            throwMissingFieldException(seen, 2, descriptor)
        }

        // The !! cannot fail, because the bit check guarantees that index 1 was decoded, and
        // decodeSerializableElement returned a non-null list.
        return PushNotificationDto(androidSenderId = androidSenderId, platforms = platforms!!)
    }

    override fun serialize(encoder: Encoder, value: PushNotificationDto): Unit =
        encoder.encodeStructure(descriptor) {
            // When the format does not encode defaults and the sender id is null, the key is
            // omitted entirely rather than written as null.
            if (
                shouldEncodeElementDefault(descriptor, 0) || value.androidSenderId != null
            ) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.androidSenderId)
            }
            // platforms is written unconditionally, matching the decoder's requirement for it.
            encodeSerializableElement(descriptor, 1, ListSerializer(String.serializer()), value.platforms)
        }
}
