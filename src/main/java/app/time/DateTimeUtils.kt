package app.time

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Date-time helpers for the ordering API's calendar ranges, whose bounds are written as
 * "yyyyMMdd HH:mm" in the restaurant's own time.
 */
object DateTimeUtils {

    private val API_DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

    /** Reads a range bound such as "20240523 10:00". */
    fun parseDateTime(value: String): LocalDateTime = LocalDateTime.parse(value, API_DATE_TIME)

    /** Places the restaurant's wall-clock time at its UTC offset (whole hours). */
    fun toZonedDateTime(dateTime: LocalDateTime, utcOffsetHours: Int): ZonedDateTime =
        dateTime.atZone(ZoneOffset.ofHours(utcOffsetHours))
}
