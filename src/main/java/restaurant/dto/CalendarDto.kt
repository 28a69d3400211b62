package restaurant.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * label may be omitted. type and ranges are required.
 */
@Serializable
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
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TimeRangeDto.serializer()) },
            )
    }
}
