/*
 * Holds a labelled list of time ranges and answers questions about a given moment: which range
 * contains it, which ranges have not ended yet, and hour-of-day text for when the current range
 * ends or the next one starts. Moshi reads and writes it from JSON, and Parcelable lets it travel
 * between Android components.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import android.os.Parcelable
import com.mobile.potbelly.data.network.model.menu.CalendarType
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

@Parcelize
@JsonClass(generateAdapter = true)
class Calendar(
    val label: String? = null,
    val type: CalendarType? = null,
    val ranges: List<CalendarRange> = emptyList()
) : Parcelable {

    /**
     * Both bounds are exclusive, so a moment exactly at a range's start or end matches nothing; if
     * ranges overlap, the first one in list order wins.
     */
    fun findRange(date: LocalDateTime): CalendarRange? =
        this.ranges.find { date.isAfter(it.start) && date.isBefore(it.end) }

    fun rangesEndingAfter(date: LocalDateTime) =
        ranges.filter { date.isBefore(it.end) }

    fun formatEndTime(date: LocalDateTime): String? {
        // Pattern "ha" prints the hour without minutes plus the AM/PM marker, so 17:30 becomes
        // "5PM".
        val formatter = DateTimeFormatter.ofPattern("ha")
        return this.findRange(date)?.end?.format(formatter)
    }
    // Start time of the first range that begins within the next 24 hours
    fun formatStartTime(date: LocalDateTime): String? {
        val formatter = DateTimeFormatter.ofPattern("ha")
        return ranges.find {
            date.isBefore(it.start) && date.plusDays(1).isAfter(it.start)
        }?.start?.format(formatter)
    }

}
