/*
 * Turns a CalendarDto into a three-element structure and back, with an optional label followed by
 * the required type and ranges. The descriptor fixes those indexes, and childSerializers reports
 * the serializer for each element. Both serialize and deserialize take the ranges serializer from
 * the third entry of CalendarDto.childSerializers. Decoding records each element it reads in a bit
 * set and fails when type or ranges never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CalendarDtoSerializer: GeneratedSerializer<CalendarDto> {
    /**
     * The serial name and an element count of 3 are set here, and the addElement order below must
     * match the FIELD_* indexes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.example.kmpignite.data.model.restaurant.CalendarDto",
        this,
        3
    ).apply {
        // isOptional lets the label key be absent from the input, while type and ranges must be
        // present.
        addElement("label", isOptional = true)
        addElement("type", isOptional = false)
        addElement("ranges", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return with(CalendarDto.childSerializers) {
            arrayOf(String.serializer().nullable, String.serializer(), this[2].value)
        }
    }

    /**
     * Reads element indexes in whatever order the decoder reports them until it returns -1, and
     * any index outside 0..2 throws UnknownFieldException.
     */
    @Suppress("LocalVariableName", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CalendarDto {
        var _label: String? = null
        var _type: String? = null
        var _ranges: List<TimeRangeDto>? = null
        // Holds one FLAG_* bit per element read, so reading type and ranges gives 0b110, which
        // passes both checks below.
        var _bitEncountered = 0
        var _complete = false
        decoder.beginStructure(descriptor).apply {
            with(CalendarDto.childSerializers) {
                while (!_complete) {
                    when (val index = decodeElementIndex(descriptor)) {
                        -1 -> _complete = true
                        FIELD_LABEL_INDEX -> {
                            _bitEncountered = _bitEncountered or FLAG_LABEL_INDEX
                            _label = decodeNullableSerializableElement(descriptor,FIELD_LABEL_INDEX, String.serializer(),_label)
                        }
                        FIELD_TYPE_INDEX -> {
                            _bitEncountered = _bitEncountered or FLAG_TYPE_INDEX
                            _type = decodeStringElement(descriptor, FIELD_TYPE_INDEX)
                        }
                        FIELD_RANGES_INDEX -> {
                            _bitEncountered = _bitEncountered or FLAG_RANGES_INDEX
                            _ranges = decodeSerializableElement(descriptor, FIELD_RANGES_INDEX,
                                this[2].value, _ranges
                            ) as List<TimeRangeDto>?
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The checks run only after endStructure, so an incomplete calendar fails with the
            // IllegalArgumentException from require.
            endStructure(descriptor)

            // "label" is optional; the other elements must have been read
            require(FLAG_TYPE_INDEX and _bitEncountered == FLAG_TYPE_INDEX) { "Mandatory '_type' was not encountered" }
            require(FLAG_RANGES_INDEX and _bitEncountered == FLAG_RANGES_INDEX) { "Mandatory '_ranges' was not encountered" }
        }

        return CalendarDto(_label, _type!!, _ranges!!)
    }

    @Suppress("LocalVariableName", "UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CalendarDto) {
        val localdescriptor = descriptor
        val _label = value.label
        encoder.beginStructure(localdescriptor).apply {
            with(CalendarDto.childSerializers) {
                // A null label is written only when shouldEncodeElementDefault says the format
                // wants default-valued elements, and a non-null label is always written.
                if (shouldEncodeElementDefault(localdescriptor, FIELD_LABEL_INDEX) || _label != null) {
                    encodeNullableSerializableElement(localdescriptor, FIELD_LABEL_INDEX, String.serializer(), _label)
                }

                // type and ranges are written on every call, matching their required status in
                // deserialize.
                encodeStringElement(localdescriptor, FIELD_TYPE_INDEX, value.type)
                encodeSerializableElement(localdescriptor, FIELD_RANGES_INDEX, this[2].value as KSerializer<List<TimeRangeDto>>, value.ranges)
            }
            endStructure(localdescriptor)
        }
    }

    /**
     * Element indexes, which must follow the addElement order in descriptor.
     */
    private const val FIELD_LABEL_INDEX = 0
    private const val FIELD_TYPE_INDEX = 1
    private const val FIELD_RANGES_INDEX = 2
    /**
     * One bit per element index, equal to 1 shl index, used in _bitEncountered.
     */
    private const val FLAG_LABEL_INDEX = 0b1
    private const val FLAG_TYPE_INDEX = 0b10
    private const val FLAG_RANGES_INDEX = 0b100

}
