/*
 * Converts between the wire form of a calendar range, with start and end as text, and a
 * CalendarRange holding LocalDateTime values, passing weekday through unchanged.
 */
package com.mobile.potbelly.common.moshi

import java.time.LocalDateTime
import com.mobile.potbelly.data.network.model.ordersetup.CalendarRange
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.format.DateTimeFormatter

class CalendarRangeJsonAdapter {
  @FromJson
  fun calendarRangeFromJson(rangeJson: CalendarRange.CalendarRangeJson): CalendarRange {
    // Expects eight digits for year, month and day, a space, then 24-hour hours and minutes; text
    // in any other shape makes parse throw.
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    val start = LocalDateTime.parse(rangeJson.start, dateTimeFormatter)
    val end = LocalDateTime.parse(rangeJson.end, dateTimeFormatter)

    return CalendarRange(start, end, rangeJson.weekday)
  }

  @ToJson
  fun calendarRangeToJson(range: CalendarRange): CalendarRange.CalendarRangeJson {
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    val start = range.start.format(dateTimeFormatter)
    val end = range.end.format(dateTimeFormatter)
    val weekday = range.weekday
    return CalendarRange.CalendarRangeJson(start, end, weekday)
  }
}
