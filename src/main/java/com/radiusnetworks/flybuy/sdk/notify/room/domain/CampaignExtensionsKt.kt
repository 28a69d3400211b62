/*
 * Checks whether the clock's local time falls within a campaign's start and end days.
 */
package com.radiusnetworks.flybuy.sdk.notify.room.domain

import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

internal fun Campaign.isWithinDateRange(clock: Clock): Boolean {
    val now = LocalDateTime.now(clock)
    val startDateTime = LocalDate.parse(startDay).atTime(LocalTime.MIN)
    val endDateTime = LocalDate.parse(endDay).atTime(LocalTime.MAX)
    // Strict comparisons leave out the exact midnight that opens the start day.
    return now.isAfter(startDateTime) && now.isBefore(endDateTime)
}
