/*
 * Groups read-only State values for a scheduled date and time, their display strings and a
 * calendar flag with two picker callbacks, as one immutable value.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State
import java.time.LocalDateTime

data class ScheduleDateTimeState(
    val selectedDateTime: State<String>,
    val selectedDateStr: State<String>,
    val selectedTimeStr: State<String>,
    val showCalendar: State<Boolean>,
    val selectedDateTimeFormat: State<LocalDateTime>,
    val onClickDateTimePicker: (Boolean) -> Unit,
    val toggleDatePicker: () -> Unit
)
