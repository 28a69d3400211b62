/*
 * Reads and writes TimeRangeDto through kotlinx.serialization as a structure of three required
 * strings, start, end and weekday, at indices 0, 1 and 2. The descriptor, childSerializers,
 * deserialize and serialize all share that order. Decoding fills nullable locals in whatever order
 * the input gives them, records each element read in a bit mask, and builds the object once the
 * structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package restaurant.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
public object TimeRangeDtoSerializer : GeneratedSerializer<TimeRangeDto> {
    public override val descriptor: SerialDescriptor = run {
            PluginGeneratedSerialDescriptor("com.syladex.kmpignite.data.model.restaurant.TimeRangeDto", this, 3).apply {
            addElement(
                 name = "start", isOptional = false 
            )
            addElement(
                 name = "end", isOptional = false 
            )
            addElement(
                 name = "weekday", isOptional = false 
            )
        }
    }
    public override fun childSerializers(): Array<KSerializer<*>> {
        // Each element is a plain string, listed in descriptor order.
        val cS = arrayOf<KSerializer<*>>(StringSerializer, StringSerializer, StringSerializer)
            return cS
    }
    public override fun deserialize(decoder: Decoder): TimeRangeDto = decoder.beginStructure(descriptor).let { structure ->

        // Bit mask of the fields that were read
        var allFields = 0
        var local1: String? = null
        var local2: String? = null
        // A local left null means its element never appeared in the input.
        var local3: String? = null

        fun set(v0: String?, v1: String?, v2: String?) {
            local1 = v0
            local2 = v1
            local3 = v2
        }

        var done = false
        while (!done) {
            // Any index other than 0 to 2 or DECODE_DONE throws UnknownFieldException, and a
            // repeated element overwrites its earlier value.
            when (val index = structure.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> {
                    // Sets bit 0 for start, while end sets bit 1 and weekday sets bit 2, so input
                    // holding only end and start leaves mask 3 with weekday null.
                    allFields = allFields or (1 shl index)
                    set(structure.decodeStringElement(descriptor, 0), local2, local3)
                }
                1 -> {
                    allFields = allFields or (1 shl index)
                    set(local1, structure.decodeStringElement(descriptor, 1), local3)
                }
                2 -> {
                    allFields = allFields or (1 shl index)
                    set(local1, local2, structure.decodeStringElement(descriptor, 2))
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        TimeRangeDto(allFields, local1, local2, local3)
    }

    /**
     * Writes all three strings unconditionally, in the index order the descriptor defines.
     */
    public override fun serialize(encoder: Encoder, value: TimeRangeDto) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeStringElement(descriptor, 0, value.start)
        struct.encodeStringElement(descriptor, 1, value.end)
        struct.encodeStringElement(descriptor, 2, value.weekday)
        struct.endStructure(descriptor)
    }
}
