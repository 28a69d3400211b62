package restaurant.dto

import serializers.lazyElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * label may be omitted. type and ranges are required.
 */
@Serializable(with = CalendarDtoSerializer::class)
data class CalendarDto(
    val label: String? = null,
    val type: String,
    val ranges: List<TimeRangeDto>,
) {
    /**
     * The slots are indexed by property position, and only ranges at index 2 needs a serializer.
     * PUBLICATION may build it more than once under contention, but only one instance is
     * published.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(TimeRangeDto.serializer()) },
        )

        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TimeRangeDto.serializer()) },
            )
    }
}
