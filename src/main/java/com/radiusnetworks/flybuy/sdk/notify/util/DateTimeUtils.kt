package com.radiusnetworks.flybuy.sdk.notify.util

import androidx.annotation.Keep
import java.time.Clock
import java.time.Instant
import java.time.LocalDate

@Keep
internal object DateTimeUtils {
    /**
     * Checks if a campaign triggered in the current repeat interval.
     *
     * @param clock the clock used to determine the current period
     * @param triggeredAt the date/time a campaign was triggered
     * @param repeatIntervalDays the number of days until the next campaign interval can start
     * @param startDay the day the campaign begins
     *
     * @return `true` if the campaign triggered in the current repeating interval, `false` otherwise
     */
    fun didTriggerInCurrentRepeatInterval(
        clock: Clock,
        triggeredAt: Instant?,
        repeatIntervalDays: Long,
        startDay: String
    ): Boolean {
        // A campaign that never triggered is never in the current interval.
        val lastTriggeredDateNonNull = triggeredAt ?: return false

        if (repeatIntervalDays < 1) {
            // Campaign doesn't repeat
            return true
        }

        val now = LocalDate.now(clock)
        val startEpoch = LocalDate.parse(startDay).toEpochDay()
        // This counts the whole intervals elapsed. For example, with start at epoch day 0, now at
        // day 10 and an interval of 7, it gives 1, so the current interval is days 7 to 14.
        val intervalsSinceStart = now.toEpochDay().minus(startEpoch).div(repeatIntervalDays)

        val intervalStart = LocalDate.parse(startDay)
            .plusDays(intervalsSinceStart.times(repeatIntervalDays))

        val intervalEnd = LocalDate.parse(startDay)
            .plusDays(intervalsSinceStart.plus(1).times(repeatIntervalDays))

        // The day boundaries are taken at midnight in the clock's zone. Both ends are exclusive,
        // so a trigger exactly at the interval start does not count.
        val startOfInterval = intervalStart.atStartOfDay(clock.zone).toInstant()
        val endOfInterval = intervalEnd.atStartOfDay(clock.zone).toInstant()

        return lastTriggeredDateNonNull.isAfter(startOfInterval) && lastTriggeredDateNonNull.isBefore(
            endOfInterval
        )
    }
}
