/*
 * Holds labelled time ranges with string bounds that are parsed again on every lookup, and finds
 * the range that contains, follows or starts on a given moment.
 */
package app.catalog

import app.time.DateTimeUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Calendar(val label: String, val type: CalendarType?, val ranges: ArrayList<TimeRange>)
{
    /**
     * Both bounds are exclusive, so a date exactly at a range's start or end matches nothing. The
     * first match in list order wins.
     */
    fun findRange(date: LocalDateTime): TimeRange? =
            ranges.find{ date.isAfter(DateTimeUtils.parseDateTime(it.start)) && date.isBefore(DateTimeUtils.parseDateTime(it.end)) }

    fun formatTime(date: LocalDateTime, start: Boolean, minsOffset: Float): String?
    {
        val formatter = DateTimeFormatter.ofPattern("h:mma")
        // Yields null when no range starts on that day. toInt truncates minsOffset, so 90.9
        // becomes 90.
        return findRangeOnDay(date)?.run{
            DateTimeUtils.toZonedDateTime(DateTimeUtils.parseDateTime(if(start){this.start}else{this.end}),minsOffset.toInt())
        }?.format(formatter)?.lowercase()
    }

    /**
     * Takes the first range in list order that starts after date, which is not necessarily the
     * earliest one.
     */
    fun findNextRange(date: LocalDateTime): TimeRange? =
            ranges.find{ date.isBefore(DateTimeUtils.parseDateTime(it.start)) }

    /**
     * Only a range's start day counts, so a range that crosses midnight is not found for its
     * second day.
     */
    fun findRangeOnDay(date: LocalDateTime): TimeRange? =
            //start by truncating to day in question
            LocalDateTime.of(date.year,date.month,date.dayOfMonth,0,0)
                .let{ day -> ranges.find{ day.isEqual(DateTimeUtils.parseDateTime(it.start).let{ rangeStart -> LocalDateTime.of(rangeStart.year,rangeStart.month,rangeStart.dayOfMonth,0,0) }) } }
}
