package com.mobile.potbelly.compose.order.details

import s1.w2_2

/**
 * Groups the scheduling fields with the two callbacks the date-time picker calls.
 */
data class ScheduleDateTimeState(
    val selectedDateTime: w2_2<String>,
    val selectedDateStr: w2_2<String>,
    val selectedTimeStr: w2_2<String>,
    val showCalendar: w2_2<Boolean>,
    val selectedDateTimeFormat: w2_2<String>,
    val onClickDateTimePicker: (String?) -> Unit,
    val toggleDatePicker: () -> Unit
)
