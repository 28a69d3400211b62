package datetime

import app.time.DateTimeUtils
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * Date-time extensions for the ordering API's times, which it writes as "yyyyMMdd HH:mm".
 */

/** Reads an order time such as "20240523 10:00". */
fun String.toLocalDateTime(): LocalDateTime = DateTimeUtils.parseDateTime(this)

/** Places this wall-clock time at the restaurant's UTC offset (whole hours). */
fun LocalDateTime.atZone(utcOffsetHours: Int): ZonedDateTime? =
    DateTimeUtils.toZonedDateTime(this, utcOffsetHours)
