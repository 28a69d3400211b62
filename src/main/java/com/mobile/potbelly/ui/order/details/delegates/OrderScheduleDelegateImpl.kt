/*
 * Holds the order-scheduling screen's state as private MutableStateFlows exposed read-only: picker
 * dialog visibility, calendar-or-time view, the chosen LocalDateTime with its formatted date, time
 * and combined strings, and the ASAP-or-advance mode. A picker result goes through
 * updateSelectedDateTimerInformation, which stores the time and its strings, flips the dialog,
 * switches to ADVANCE and reports the time to the callback and analytics. scheduleDisplayText
 * reads the mode and the combined string, so it is only meaningful after a date has been stored.
 */
package com.mobile.potbelly.ui.order.details.delegates

import app.billing.OrderTimePreference
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.utils.extensions.toDayOfWeekAndMonthHours
import com.mobile.potbelly.compose.utils.extensions.toLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.toStringDayDateFormat
import com.mobile.potbelly.compose.utils.extensions.toStringTimeAMPMFormat
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import java.time.LocalDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class OrderScheduleDelegateImpl : BaseViewModel(), OrderScheduleDelegate {
    /**
     * Invoked with the confirmed time at the end of each picker confirmation; if it is null, the
     * host is not told.
     */
    override var onGetCartAndRestaurantForAnalytics: ((LocalDateTime) -> Unit)? = null
    private val _showOrderDateDialog = MutableStateFlow(false)
    override val showOrderDateDialog = _showOrderDateDialog.asStateFlow()

    /**
     * Starts at construction time, but the string flows stay empty until one of the update methods
     * formats a date.
     */
    private val _selectedDateTime = MutableStateFlow(LocalDateTime.now())
    override val selectedDateTime = _selectedDateTime.asStateFlow()

    private val _selectedDateStr = MutableStateFlow("")
    override val selectedDateStr = _selectedDateStr.asStateFlow()

    private val _selectedTimeStr = MutableStateFlow("")
    override val selectedTimeStr = _selectedTimeStr.asStateFlow()

    private val _selectedDateTimeString = MutableStateFlow("")
    override val selectedDateTimeString = _selectedDateTimeString.asStateFlow()

    private val _selectedTimeMode = MutableStateFlow(OrderTimePreference.ASAP)
    override val selectedTimeMode = _selectedTimeMode.asStateFlow()
    /**
     * True when the last picker open passed true; false otherwise.
     */
    private val _showCalendar = MutableStateFlow(true)
    override val showCalendar = _showCalendar.asStateFlow()

    /**
     * In ASAP mode this returns the localized ASAP text. In any other mode it returns the combined
     * string, which is empty if no date has been set yet.
     */
    override val scheduleDisplayText: String? get() = if (selectedTimeMode.value == OrderTimePreference.ASAP) {
        baseContext.getString(com.mobile.potbelly.compose.R.string.asap)
    } else {
        selectedDateTimeString.value
    }

    /**
     * Sets which picker view to show before the dialog becomes visible, so the dialog opens on the
     * requested view.
     */
    override fun onClickDateTimePickerClicked(dateOrTime: Boolean) {
        _showCalendar.value = dateOrTime
        _showOrderDateDialog.value = true
    }

    override fun onDismissDatePicker() {
        _showOrderDateDialog.value = false
    }

    override fun onSelectTimeModeClicked(timeMode: OrderTimePreference) {
        updateSelectedTimeMode(timeMode)
        // Switching to ASAP resets the time to now but leaves the formatted strings holding the
        // last chosen date.
        if (timeMode == OrderTimePreference.ASAP) {
            _selectedDateTime.value = LocalDateTime.now()
        }
    }

    override fun toggleOrderDateDialog() {
        // Flips the flag relative to its current value instead of setting it.
        _showOrderDateDialog.value = !_showOrderDateDialog.value
    }

    override fun updateSelectedDateTime(dateTime: LocalDateTime) {
        _selectedDateTime.value = dateTime
        _selectedDateStr.value = dateTime.toStringDayDateFormat()
        _selectedTimeStr.value = dateTime.toStringTimeAMPMFormat()
        val at = baseContext.getString(com.mobile.potbelly.compose.R.string.at)
        _selectedDateTimeString.value = dateTime.toDayOfWeekAndMonthHours(at)
    }

    override fun updateSelectedDateTimerInformation(selectedDateMillis: Long, hour: Int, minute: Int) {
        // Builds the LocalDateTime from the picked day in millis plus the separate hour and
        // minute, for example 9 and 30 for a 9:30 slot.
        val time = selectedDateMillis.toLocalDateTime(hour.toLong(), minute.toLong())
        _selectedDateTime.value = time
        _selectedDateStr.value = selectedDateTime.value.toStringDayDateFormat()
        _selectedTimeStr.value = selectedDateTime.value.toStringTimeAMPMFormat()
        _selectedDateTimeString.value = time.toDayOfWeekAndMonthHours(baseContext.getString(com.mobile.potbelly.compose.R.string.at))
        // dismiss order dialog
        toggleOrderDateDialog()
        // Runs after the strings are stored, so scheduleDisplayText returns the new combined
        // string as soon as the mode is ADVANCE.
        onSelectTimeModeClicked(OrderTimePreference.ADVANCE)
        // The host callback and the analytics event both receive the same computed time.
        onGetCartAndRestaurantForAnalytics?.invoke(time)
        PotbellyAnalytics.logScheduleOrderEvent(time)
    }

    override fun updateSelectedTimeMode(timeMode: OrderTimePreference) {
        _selectedTimeMode.value = timeMode
    }
}
