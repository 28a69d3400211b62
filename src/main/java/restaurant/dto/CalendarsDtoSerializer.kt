/*
 * Reads and writes CalendarsDto as a structure with one required element, "calendar", which holds
 * a list of CalendarDto. The element's list serializer comes from slot 0 of
 * CalendarsDto.serializers, and childSerializers, deserialize and serialize all use it, so the
 * three agree on the element type. Decoding loops over element indices until the decoder reports
 * the end, closes the structure and then fails if the key never appeared.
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
internal object CalendarsDtoSerializer : GeneratedSerializer<CalendarsDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.syladex.kmpignite.data.model.restaurant.CalendarsDto",
            this,
            1,
        ).also {
            it.addElement("calendar", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            CalendarsDto.serializers.get(0)!!.value,
        )

    override fun deserialize(decoder: Decoder): CalendarsDto {
        var calendars: List<CalendarDto>? = null
        var reading: Boolean
        // Bit 1 records that "calendar" was read. With a single element, the mask is only ever 0
        // or 1.
        var seen = 0
        decoder.beginStructure(descriptor).also { c ->
            val serializers = CalendarsDto.serializers
            reading = true
            while (reading) {
                when (val index = c.decodeElementIndex(descriptor)) {
                    -1 -> {
                        reading = false
                    }
                    0 -> {
                        calendars = c.decodeSerializableElement(descriptor, 0, serializers.get(0)!!.value as KSerializer<List<CalendarDto>>, calendars)
                        seen = 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            c.endStructure(descriptor)
        }
        if ((seen and 1) != 1) {
            // Throws a missing-field error naming "calendar" when the input had no such key, for
            // example an empty object.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // The !! cannot fail here, because reaching this line means bit 1 was set by a completed
        // list decode.
        return CalendarsDto(
            calendars = calendars!!,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: CalendarsDto,
    ) {
        // The list is written unconditionally, since the element is required and has no default.
        encoder.beginStructure(descriptor).also { c ->
            c.encodeSerializableElement(descriptor, 0, CalendarsDto.serializers.get(0)!!.value as KSerializer<List<CalendarDto>>, value.calendars)
            c.endStructure(descriptor)
        }
    }
}
