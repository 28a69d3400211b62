/*
 * Holds one calendar as read from the wire: an optional label, a type string and a list of time
 * ranges, with CalendarDtoSerializer doing the reading and writing. convertToEntity maps it to the
 * app's Calendar and copies each TimeRangeDto field by field into a new ArrayList. The companion
 * keeps per-element serializer tables, indexed like the serial descriptor's elements.
 */
package restaurant.dto

import app.catalog.Calendar
import app.catalog.CalendarType
import app.catalog.TimeRange

import serializers.lazyElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CalendarDtoSerializer::class)
data class CalendarDto(
    val label: String? = null,
    val type: String,
    val ranges: List<TimeRangeDto>,
) {
    /** The calendar as the app reads it: an absent label is empty, a type the app doesn't know is null. */
    fun convertToEntity(): Calendar = Calendar(
        label = label ?: "",
        type = CalendarType.entries.firstOrNull { it.value == type },
        ranges = ranges.mapTo(ArrayList()) { TimeRange(start = it.start, end = it.end, weekday = it.weekday) },
    )

    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(TimeRangeDto.serializer()) },
        )

        // Only slot 2, the ranges list, has an entry. Under PUBLICATION mode, concurrent first
        // reads may each build the list serializer, but all of them see the single value that gets
        // stored.
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf(
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TimeRangeDto.serializer()) },
            )
    }
}
