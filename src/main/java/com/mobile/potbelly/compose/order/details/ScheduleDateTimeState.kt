package com.mobile.potbelly.compose.order.details

import androidx.compose.runtime.State

/**
 * Groups the scheduling fields with the two callbacks the date-time picker calls.
 */
data class ScheduleDateTimeState(
    val selectedDateTime: State<String>,
    val selectedDateStr: State<String>,
    val selectedTimeStr: State<String>,
    val showCalendar: State<Boolean>,
    val selectedDateTimeFormat: State<String>,
    val onClickDateTimePicker: (String?) -> Unit,
    val toggleDatePicker: () -> Unit
)
