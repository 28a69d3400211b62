/*
 * Converts between date-time strings in several fixed layouts, epoch milliseconds and java.time
 * values, and formats LocalDateTime values for display. Many string parsers catch failures and
 * return null, an empty string or the input unchanged, while convertTimeWantedToLocalDateTime and
 * toAMDateTime let parse errors propagate. Several helpers chain: toDate goes through
 * toLocalDateTime and toStringDateTimeAMPMFormat, toDayOfWeekAndMonth reuses toDayOfWeek and
 * toMonthDayString, and toMonthDayStringDate falls back to toLocalDateAtStartOfDay.
 */
package com.mobile.potbelly.compose.utils.extensions

import com.mobile.potbelly.compose.utils.text.capitalizeFirstLetter

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

const val DATE_ONLY_FORMAT = "yyyyMMdd"
/**
 * hh is the 12-hour clock and a adds the AM/PM marker, so 14:05 renders as 02:05 PM.
 */
const val DEFAULT_DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm a"
const val TIMESTAMP_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
const val TODAY_STR = "Today"

/**
 * Tries ISO-8601 local date-time text first, then compact yyyyMMdd HH:mm text; input that fits
 * neither form throws from the second parse.
 */
internal fun convertTimeWantedToLocalDateTime(timeWanted: String): LocalDateTime {
    return if (timeWanted.isEmpty()) {
        LocalDateTime.now() // Default to current time if empty string
    } else {
        try {
            LocalDateTime.parse(timeWanted)
        } catch (e: Exception) {
            // Inserts dashes after the year and month, so "20240523 10:00" becomes "2024-05-23
            // 10:00" for the fallback pattern.
            val year = timeWanted.take(4)
            val month = timeWanted.substring(4, 6)
            val dayAndTime = timeWanted.substring(6, timeWanted.length)
            val finalTimeWanted = "$year-$month-$dayAndTime"
            LocalDateTime.parse(finalTimeWanted, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        }
    }
}

internal fun LocalDateTime?.isToday(): Boolean {
    // A null receiver gives null, which never equals today's date, so the result is false.
    return this?.toLocalDate() == LocalDate.now()
}

internal fun String.reformatDateToApi(): String {
    return when (this.length) {
        // For example "0526" becomes "05-26"; any length other than 4 or 5 gives an empty string.
        4 -> { // "MMyy" format
            val month = this.substring(0, 2)
            val year = this.substring(2, 4)
            "$month-$year"
        }

        5 -> this.replace("/", "-") // "MM/dd" format
        else -> ""
    }
}

internal fun LocalDateTime.removeHoursAndMinutes(): LocalDateTime {
    // Subtracting the current hour and minute moves the value to midnight of the same day but
    // keeps seconds and nanoseconds, so 10:30:15 becomes 00:00:15.
    return (minusHours(this.hour.toLong()))
        .minusMinutes(this.minute.toLong())
}

internal fun String.toAMDateMillis(): Long? {
    // SimpleDateFormat parses in the device's default time zone, so the resulting millis depend on
    // it; Locale.US fixes the AM/PM text.
    val formatter = SimpleDateFormat(DEFAULT_DATE_TIME_FORMAT, Locale.US)
    return try {
        // Empty input and any parse failure both give null.
        if (this.isEmpty()) null
        else formatter.parse(this)?.time
    } catch (e: Exception) {
        null
    }
}

internal fun String.toAMDateTime(): LocalDateTime {
    // No locale is passed, so the AM/PM text is matched using the default locale; input that does
    // not match throws.
    return LocalDateTime.parse(this, DateTimeFormatter.ofPattern(DEFAULT_DATE_TIME_FORMAT))
}

/**
 * Reads the epoch millis in UTC, shifts them by the given hours and minutes, then formats as
 * MM/dd/yyyy hh:mm a; for example, hours = -5 turns a 15:00 UTC instant into 10:00 AM.
 */
fun Long.toDate(hours: Long = 0, minutes: Long = 0): String = this.toLocalDateTime(hours, minutes).toStringDateTimeAMPMFormat()

internal fun LocalDateTime.toDayOfWeek(): String =
    this.dayOfWeek.name.lowercase(Locale.ROOT).capitalizeFirstLetter()

internal fun LocalDateTime.toDayOfWeekAndMonth(): String =
    "${this.toDayOfWeek()} ${this.toMonthDayString()}"

internal fun LocalDateTime.toDayOfWeekAndMonthHours(atString: String = "at"): String =
    "${this.toMonthDayString()} $atString ${this.toStringTimeAMPMFormat()}"

internal fun String.toFormattedDate() = runCatching {
    // Needs text with an offset, e.g. "2024-05-23T10:00:00-05:00" gives "05/23/2024"; on failure
    // the input is returned unchanged.
    OffsetDateTime.parse(this).format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.getDefault()))
}.getOrDefault(this)

internal fun String.toFormattedDateTime(): String? {
    try {
        // Expects yyyyMMdd HH:mm, e.g. "20240523 14:05" gives "05/23/2024 at 2:05 PM"; short or
        // malformed input throws inside the try and yields null.
        val year = substring(0, 4)
        val month = substring(4, 6)
        val dayAndTime = substring(6, this.length)
        val finalTimeWanted = "$year-$month-$dayAndTime"

        val dateTime =
            LocalDateTime.parse(finalTimeWanted, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

        val formattedDate = dateTime.toStringDateFormat()

        val formattedTime = dateTime.format(DateTimeFormatter.ofPattern("h:mm a"))

        return if (formattedDate.isNotEmpty() && formattedTime.isNotEmpty()) {
            "$formattedDate at $formattedTime"
        } else {
            null
        }
    } catch (e: Exception) {
        return null
    }
}

internal fun String.toFormattedDateWithTime() = runCatching {
    // For example "20240523 14:05" gives "Thu, 5/23/2024 at 02:05 PM" in an English locale;
    // unparsable input comes back as is.
    val inputFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.getDefault())
    val outputFormatter =
        DateTimeFormatter.ofPattern("EEE, M/d/yyyy 'at' hh:mm a", Locale.getDefault())

    val dateTime = LocalDateTime.parse(this, inputFormatter)
    dateTime.format(outputFormatter)
}.getOrDefault(this)

internal fun LocalDateTime.toIsoFormat(): String = format(DateTimeFormatter.ISO_DATE_TIME)

internal fun String.toLocalDateAtStartOfDay(): LocalDateTime? {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    try {
        // For example "2024-05-23" gives 2024-05-23T00:00; any other layout gives null.
        val date: LocalDate = LocalDate.parse(this, formatter)
        return date.atStartOfDay()
    } catch (e: Exception) {
        return null
    }
}

/**
 * The millis are converted in UTC, not the device zone, and the hour and minute offsets are added
 * afterwards.
 */
internal fun Long.toLocalDateTime(
    hours: Long = 0,
    minutes: Long = 0,
): LocalDateTime = LocalDateTime.ofInstant(Date(this).toInstant(), ZoneId.of("UTC")).plusHours(hours).plusMinutes(minutes)

internal fun String.toMMdd(): String = runCatching {
    // For example "20240523 14:05" gives "05/23"; failures return the receiver.
    val inputFormatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.getDefault())
    val outputFormatter = DateTimeFormatter.ofPattern("MM/dd", Locale.getDefault())

    val dateTime = LocalDateTime.parse(this, inputFormatter)
    dateTime.format(outputFormatter)
}.getOrElse { this }

internal fun String.toMonthDayFormat(): String {
    return if (this.contains("-")) {
        // Takes the second and last dash-separated pieces, so "2024-05-23" gives "05/23".
        val monthDayYearList = this.split("-")
        "${monthDayYearList.getOrNull(1) ?: ""}/${monthDayYearList.lastOrNull() ?: ""}"
    } else if (this.length == 4) { // MMyy format
        // For example "0526" gives "05/26".
        val month = this.substring(0, 2)
        val year = this.substring(2, 4)
        "$month/$year"
    } else {
        this
    }
}

internal fun LocalDateTime.toMonthDayString(): String =
    "${this.month.name.lowercase(Locale.ROOT).capitalizeFirstLetter()} ${this.dayOfMonth}"

internal fun String.toMonthDayStringDate(): String {
    val formatter = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")
    // Tries yyyyMMdd HH:mm first, then yyyy-MM-dd via toLocalDateAtStartOfDay, and returns the
    // input unchanged when both fail; either success renders as MM/dd.
    return try {
        val date = LocalDateTime.parse(this, formatter)
        date.toStringDate()
    } catch (e: Exception) {
        val startOfDayDate = this.toLocalDateAtStartOfDay()

        startOfDayDate?.toStringDate() ?: this
    }
}

internal fun String.toMonthYearFormat(): String {
    return if (this.contains("-")) {
        val monthDayYearList = this.split("-")
        val month = monthDayYearList.lastOrNull() ?: ""
        // Keeps the last two characters of the first piece as the year, so "2026-05" gives
        // "05/26".
        val year = (monthDayYearList.firstOrNull() ?: "").let { it.substring(it.length - 2, it.length) }
        "$month/$year"
    } else if (this.length == 4) { // yyMM format
        // Here the first two characters are the year, so "2605" gives "05/26", unlike
        // toMonthDayFormat, which reads MMyy.
        val month = this.substring(2, 4)
        val year = this.substring(0, 2)
        "$month/$year"
    } else {
        this
    }
}

internal fun LocalDateTime.toStringDate(): String {
    val formatter = DateTimeFormatter.ofPattern("MM/dd")
    return this.format(formatter)
}

internal fun LocalDateTime.toStringDateFormat(): String = format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))

// returns date and time eg 05/23/2024 10:00 AM
internal fun LocalDateTime.toStringDateTimeAMPMFormat(): String =
    this.format(DateTimeFormatter.ofPattern(DEFAULT_DATE_TIME_FORMAT))

internal fun LocalDateTime.toStringDayDate(): String =
    format(DateTimeFormatter.ofPattern("EEE, MM/dd"))

internal fun LocalDateTime.toStringDayDateFormat(): String {
    // Today and any earlier date both return TODAY_STR; only future dates get the "Thu, 05/23"
    // form.
    return if (this.toLocalDate().isEqual(LocalDateTime.now().toLocalDate())) {
        TODAY_STR
    } else if (this.toLocalDate().isBefore(LocalDateTime.now().toLocalDate())) {
        TODAY_STR
    } else {
        this.toStringDayDate()
    }
}

internal fun LocalDateTime.toStringDayDateYearTime(): String =
    format(DateTimeFormatter.ofPattern("EEE, MM/dd/yyyy 'at' hh:mm a"))

internal fun LocalDateTime.toStringTime24Format(): String =
    this.format(DateTimeFormatter.ofPattern("HH:mm"))

internal fun LocalDateTime.toStringTimeAMPMFormat(): String =
    this.format(DateTimeFormatter.ofPattern("hh:mm a"))

internal fun String.toTimestampLocalDateTime(): LocalDateTime? {
    return try {
        // For example "2024-05-23 14:05:00" parses; any other layout gives null.
        LocalDateTime.parse(this, DateTimeFormatter.ofPattern(TIMESTAMP_DATE_TIME_FORMAT))
    } catch (e: Exception) {
        null
    }
}

fun LocalDateTime.toTimestampString(): String {
    val formatter = DateTimeFormatter.ofPattern(TIMESTAMP_DATE_TIME_FORMAT)
    return try {
        // Formatting failures yield an empty string instead of throwing.
        format(formatter)
    } catch (e: Exception) {
        ""
    }
}

// returns date as yyyyMMdd
internal fun LocalDate.toStringDateFormat(): String =
    format(DateTimeFormatter.ofPattern(DATE_ONLY_FORMAT))
