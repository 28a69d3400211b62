/*
 * Holds one list of calendars, which CalendarsDtoSerializer encodes and decodes instead of
 * generated code.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.Serializable

@Serializable(with = CalendarsDtoSerializer::class)
internal data class CalendarsDto(
    val calendars: List<CalendarDto>,
) {
    /**
     * Index 0 is the calendars list; its serializer is not made nullable, matching the non-null
     * property.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(CalendarDto.serializer()) },
        )
    }
}
