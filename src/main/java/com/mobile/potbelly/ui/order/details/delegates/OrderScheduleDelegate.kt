/*
 * Declares the scheduling state for an order as read-only flows: the selected date-time, its
 * formatted strings, the ASAP-or-scheduled mode, and calendar and dialog visibility. It also
 * declares the methods the UI calls to change that state.
 */
package com.mobile.potbelly.ui.order.details.delegates

import app.billing.OrderTimePreference
import kotlinx.coroutines.flow.StateFlow
import java.time.LocalDateTime

/**
 * Schedule state is exposed as read-only StateFlows. Date, time and mode start at now, empty and ASAP;
 * they are never null.
 */
interface OrderScheduleDelegate {
    val selectedDateTime: StateFlow<LocalDateTime>
    val selectedTimeStr: StateFlow<String>
    val selectedDateStr: StateFlow<String>
    val selectedTimeMode: StateFlow<OrderTimePreference>

    val showCalendar: StateFlow<Boolean>
    val selectedDateTimeString: StateFlow<String>
    /**
     * A single Boolean chooses between the date picker and the time picker.
     */
    fun onClickDateTimePickerClicked(dateOrTime: Boolean)
    fun onSelectTimeModeClicked(timeMode: OrderTimePreference)
    fun updateSelectedDateTime(dateTime: LocalDateTime)

    var onGetCartAndRestaurantForAnalytics: ((LocalDateTime) -> Unit)?
    fun updateSelectedDateTimerInformation(selectedDateMillis: Long, hour: Int, minute: Int)
    fun updateSelectedTimeMode(timeMode: OrderTimePreference)
    fun onDismissDatePicker()
    val scheduleDisplayText: String?
    val showOrderDateDialog: StateFlow<Boolean>
    fun toggleOrderDateDialog()
}
