/*
 * Reads and writes TimesDto as a structure with a single required element, "times", which holds a
 * list of TimeDto. childSerializers, deserialize and serialize all take the list serializer from
 * slot 0 of TimesDto.serializers. deserialize reads element indices until the decoder signals the
 * end and records whether "times" appeared. It closes the structure and only then fails if the key
 * never showed up.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object TimesDtoSerializer : GeneratedSerializer<TimesDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.restaurant.TimesDto",
            this,
            1,
        ).also {
            it.addElement("times", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            TimesDto.serializers.get(0)!!.value,
        )

    override fun deserialize(decoder: Decoder): TimesDto {
        var times: List<TimeDto>? = null
        var reading: Boolean
        // One-bit mask that becomes 1 once "times" has been read. A repeated key just sets it to 1
        // again.
        var seen = 0
        decoder.beginStructure(descriptor).also { c ->
            val serializers = TimesDto.serializers
            reading = true
            while (reading) {
                when (val index = c.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        times = c.decodeSerializableElement(descriptor, 0, serializers.get(0)!!.value as KSerializer<List<TimeDto>>, times)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            c.endStructure(descriptor)
        }
        if ((seen and 1) != 1) {
            // Example: an empty object leaves seen at 0, and 0 and 1 is 0, so this throws a
            // missing-field error naming "times".
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The !! cannot fail here, because passing the check means the list was decoded.
        return TimesDto(
            times = times!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TimesDto,
    ) {
        encoder.beginStructure(descriptor).also { c ->
            c.encodeSerializableElement(descriptor, 0, TimesDto.serializers.get(0)!!.value as KSerializer<List<TimeDto>>, value.times)
            c.endStructure(descriptor)
        }
    }
}
