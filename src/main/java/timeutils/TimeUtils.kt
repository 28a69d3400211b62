package timeutils

import app.time.DateTimeUtils
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Time helpers for the time picker's bounds, which the restaurant's calendar writes as
 * "yyyyMMdd HH:mm" in its own time.
 */

/** Reads a calendar bound such as "20240523 10:00". */
fun parseDateTime(value: String): LocalDateTime = DateTimeUtils.parseDateTime(value)

/** Places the restaurant's wall-clock time at its UTC offset (whole hours). */
fun applyUtcOffset(dateTime: LocalDateTime, utcOffsetHours: Int): ZonedDateTime =
    DateTimeUtils.toZonedDateTime(dateTime, utcOffsetHours)

/** An hour of the day as "HH:00" (24-hour, zero-padded), so that labels sort by time. */
fun formatHour(hour: Int): String = String.format(java.util.Locale.ROOT, "%02d:00", hour)
