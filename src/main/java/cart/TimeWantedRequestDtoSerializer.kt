/*
 * Serializes TimeWantedRequestDto as a six-element structure: a required manual-fire flag followed
 * by optional year, month, day, hour and minute. The element order in the descriptor is the index
 * contract that childSerializers, deserialize and serialize all share. Reading records each key it
 * sees in a bit mask and fails only when the flag is missing. Writing always emits the flag and
 * emits each date part only when it is non-null or when the format asks for defaults. The
 * file-wide suppression is what allows the internal kotlinx classes, GeneratedSerializer and
 * PluginGeneratedSerialDescriptor, to be used here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cart

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TimeWantedRequestDtoSerializer : GeneratedSerializer<TimeWantedRequestDto> {
    /**
     * elementsCount must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.syladex.kmpignite.data.model.cart.TimeWantedRequestDto",
        generatedSerializer = this,
        elementsCount = 6,
    ).apply {
        // The second argument marks the element optional, so only "ismanualfire" is required. The
        // keys are lower-case names that differ from the Kotlin property names.
        addElement("ismanualfire", false)
        addElement("year", true)
        addElement("month", true)
        addElement("day", true)
        addElement("hour", true)
        addElement("minute", true)
    }

    /**
     * The order must match the descriptor indices: a Boolean at 0, then five nullable Ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer(),
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): TimeWantedRequestDto {
        val reader = decoder.beginStructure(descriptor)
        // The bit for an index is set when its key is read. For example, input holding only
        // "ismanualfire" and "hour" ends with seen = 1 or 0x10 = 0x11.
        var seen = 0
        // This starting value is never returned, because a missing flag throws before
        // construction.
        var isManualFire: Boolean = false
        var year: Int? = null
        var month: Int? = null
        var day: Int? = null
        var hour: Int? = null
        var minute: Int? = null
        var step = 0
        // decodeElementIndex returns -1 once the structure has no more keys. The -1 branch only
        // continues, so the loop condition then ends the loop.
        while (step != -1) {
            step = reader.decodeElementIndex(descriptor)
            when (step) {
                -1 -> continue
                0 -> {
                    isManualFire = reader.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    year = reader.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = Int.serializer(),
                        previousValue = year,
                    )
                    // The bit is set even when the key carried an explicit null. Here, though,
                    // that gives the same null as an absent key.
                    seen = seen or 2
                }
                2 -> {
                    month = reader.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Int.serializer(),
                        previousValue = month,
                    )
                    seen = seen or 4
                }
                3 -> {
                    day = reader.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = Int.serializer(),
                        previousValue = day,
                    )
                    seen = seen or 8
                }
                4 -> {
                    hour = reader.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = Int.serializer(),
                        previousValue = hour,
                    )
                    seen = seen or 0x10
                }
                5 -> {
                    minute = reader.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = Int.serializer(),
                        previousValue = minute,
                    )
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(step)
            }
        }
        // The structure is closed before validation, so a missing flag is reported only after all
        // keys were read.
        reader.endStructure(descriptor)
        // "ismanualfire" is the only required element
        if (seen and 1 == 0) {
            // The exception names both the key and the serial name.
            throw MissingFieldException("ismanualfire", descriptor.serialName)
        }
        // Any date part whose key was absent stays null.
        return TimeWantedRequestDto(
            isManualFire = isManualFire,
            year = year,
            month = month,
            day = day,
            hour = hour,
            minute = minute,
        )
    }

    override fun serialize(encoder: Encoder, value: TimeWantedRequestDto) {
        // A single descriptor value is reused for every element call below.
        val localDescriptor = descriptor
        val builder = encoder.beginStructure(localDescriptor)
        val isManualFire = value.isManualFire
        val minute = value.minute
        val hour = value.hour
        val day = value.day
        val month = value.month
        val year = value.year
        // The flag is required, so it is written unconditionally.
        builder.encodeBooleanElement(
            descriptor = localDescriptor,
            index = 0,
            value = isManualFire,
        )
        // A null year is skipped unless the format encodes defaults. For example, with defaults
        // off, year = null yields no "year" key, which deserialize reads back as null. The same
        // rule applies to month, day, hour and minute below.
        if (builder.shouldEncodeElementDefault(localDescriptor, 1) || year != null) {
            builder.encodeNullableSerializableElement(
                descriptor = localDescriptor,
                index = 1,
                serializer = Int.serializer(),
                value = year,
            )
        }
        if (builder.shouldEncodeElementDefault(localDescriptor, 2) || month != null) {
            builder.encodeNullableSerializableElement(
                descriptor = localDescriptor,
                index = 2,
                serializer = Int.serializer(),
                value = month,
            )
        }
        if (builder.shouldEncodeElementDefault(localDescriptor, 3) || day != null) {
            builder.encodeNullableSerializableElement(
                descriptor = localDescriptor,
                index = 3,
                serializer = Int.serializer(),
                value = day,
            )
        }
        if (builder.shouldEncodeElementDefault(localDescriptor, 4) || hour != null) {
            builder.encodeNullableSerializableElement(
                descriptor = localDescriptor,
                index = 4,
                serializer = Int.serializer(),
                value = hour,
            )
        }
        if (builder.shouldEncodeElementDefault(localDescriptor, 5) || minute != null) {
            builder.encodeNullableSerializableElement(
                descriptor = localDescriptor,
                index = 5,
                serializer = Int.serializer(),
                value = minute,
            )
        }
        // Closes the structure opened by beginStructure. It must follow every element write.
        builder.endStructure(localDescriptor)
    }
}
