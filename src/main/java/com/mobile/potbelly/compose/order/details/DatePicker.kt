/*
 * Runs the order scheduling flow: a prompt that offers ASAP or picking a time, a date dialog
 * bounded by DEFAULT_NUMBER_DAYS_ADVANCE, and a time dialog that checks the picked quarter hour
 * against the business hours for that day. ReselectOrderTime opens OrderDateModal, which on a
 * confirmed date looks up the day's TimeRange in the first BUSINESS calendar and then shows
 * TimePickerDialogCustom. The time dialog passes the range ends through applyUtcOffset with the
 * given index, rounds the picked minute up to a quarter hour and reports hour and minute only when
 * valid. OrderDateModal then hands the date millis with them to onConfirm, while ASAP reports the
 * triple 0L, 0, 0. The small composables at the top hold shared labels and dialog content.
 */
package com.mobile.potbelly.compose.order.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.Blue
import com.mobile.potbelly.compose.resources.NeutralGrey
import com.mobile.potbelly.compose.resources.SubHeaderDialog
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.mobile.potbelly.compose.resources.LightGrey
import com.mobile.potbelly.compose.utils.extensions.removeHoursAndMinutes
import com.mobile.potbelly.compose.utils.extensions.toAMDateMillis
import com.mobile.potbelly.compose.utils.extensions.toLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.toStringDateTimeAMPMFormat
import app.catalog.Calendar
import app.catalog.CalendarType
import app.catalog.Restaurant
import app.catalog.TimeRange
import timeutils.applyUtcOffset
import timeutils.formatHour
import timeutils.parseDateTime
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlin.math.ceil

/**
 * Blue ASAP label; the RowScope receiver lets it sit directly in a TextButton content slot.
 */
@Composable
fun RowScope.asapTextButtonContent() {
    Text(
        text = stringResource(R.string.asap),
        color = Blue
    )
}

/**
 * Blue OK label in the same style as the other RowScope labels here.
 */
@Composable
fun RowScope.okTextButtonContent() {
    Text(
        text = stringResource(R.string.cta_ok),
        color = Blue
    )
}

/**
 * Blue select-time label; it uses the same string and colour as selectTimeDialogButtonContent.
 */
@Composable
fun RowScope.selectTimeTextButtonContent() {
    Text(
        text = stringResource(R.string.select_time_button),
        color = Blue
    )
}

@Composable
fun RowScope.cancelTextButtonContent() {
    Text(
        text = stringResource(R.string.cta_cancel),
        color = Blue
    )
}

/**
 * Same text and colour as selectTimeTextButtonContent.
 */
@Composable
fun RowScope.selectTimeDialogButtonContent() {
    Text(
        text = stringResource(R.string.select_time_button),
        color = Blue
    )
}

/**
 * Unstyled select-time label with no RowScope receiver, so it is not tied to a Row.
 */
@Composable
fun selectTimeButtonContent() {
    Text(stringResource(R.string.select_time_button))
}

/**
 * Centered grey message asking for a new time, tagged dialog_message so UI tests can find it.
 */
@Composable
fun newTimeDialogMessageContent() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.please_select_a_new_time),
            modifier = Modifier.testTag("dialog_message"),
            color = NeutralGrey,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Dialog title made of a decorative yellow alert icon and the uppercased schedule-unavailable
 * text, tagged dialog_title. The null content description keeps the icon out of screen readers.
 */
@Composable
fun unavailableScheduleTitleContent() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_alert_yellow),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.current_schedule_no_longer_available).uppercase(),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("dialog_title"),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
            style = SubHeaderDialog
        )
    }
}

/**
 * Date dialog followed by a time dialog. showTimePicker true shows the DatePickerDialog and waits
 * for its confirm button. false skips it and opens the time dialog at once with the initial date
 * from createDefaultDatePickerState. onConfirm gets the selected date millis with the chosen hour
 * and minute. onDismiss runs when either dialog is closed, and also after a confirmed time,
 * because the time dialog calls its onDismiss right after onTimeSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderDateModal(
    onConfirm: (Long, Int, Int) -> Unit = { _, _, _ -> },
    onDismiss: () -> Unit = {},
    selectedDateTime: String,
    showTimePicker: Boolean = true,
    time: LocalDateTime = LocalDateTime.now(),
    restaurantCalendar: List<Calendar>,
    index: Int = 0
) {
    // Holds the picked day; its initial selection and the selectable days come from
    // createDefaultDatePickerState.
    val datePickerState = createDefaultDatePickerState(selectedDateTime, time)
    // These three values carry the confirmed date over to the time dialog; they survive
    // recomposition but reset when OrderDateModal leaves composition.
    var openTimePicker by remember { mutableStateOf(false) }
    var timeRange by remember { mutableStateOf<TimeRange?>(null) }
    var selectedDateMillis by remember { mutableStateOf<Long?>(null) }

    // Only the first BUSINESS calendar is used. With none, every date gets a null range and the
    // time dialog accepts any time.
    val calendar = remember(restaurantCalendar) {
        restaurantCalendar.firstOrNull { it.type == CalendarType.BUSINESS }
    }

    // Keyed only on calendar; datePickerState is itself remembered, so the lambda still reads the
    // latest selection. Nothing happens while no date is selected. A date with no matching range
    // still opens the time dialog with a null range, which accepts any time.
    val confirmDate: () -> Unit = remember(calendar) {
        {
            selectedDateMillis = datePickerState.selectedDateMillis
            if (selectedDateMillis != null) {
                val date = selectedDateMillis?.toLocalDateTime()
                if (date != null && calendar != null) {
                    timeRange = calendar.timeRangeFor(date)
                    openTimePicker = true
                } else {
                    timeRange = null
                    openTimePicker = true
                }
            }
        }
    }

    // This flag controls the date dialog, not the time dialog.
    if (showTimePicker) {
        DatePickerDialog(
            onDismissRequest = onDismiss,
            colors = createDefaultDatePickerColors(),
            confirmButton = {
                TextButton(onClick = confirmDate) {
                    Text(text = stringResource(R.string.confirm))
                }
            }
        ) {
            DatePicker(
                state = datePickerState,
                colors = createDefaultDatePickerColors(),
                showModeToggle = false
            )
        }
    } else {
        // Sem o seletor de data, segue direto para o seletor de horário
        selectedDateMillis = datePickerState.selectedDateMillis
        // Keyed on date and calendar, so the lookup reruns only when one of them changes, even
        // though timeRange is assigned on every recomposition.
        val selectedDate = remember(selectedDateMillis) { selectedDateMillis?.toLocalDateTime() }
        timeRange = remember(selectedDate, calendar) {
            if (selectedDate != null && calendar != null) calendar.timeRangeFor(selectedDate) else null
        }
        openTimePicker = true
    }

    // Start value for the time dialog: the selected day's converted value moved forward by time's
    // hour and minute, or time itself before a date exists. If the day converts to midnight and
    // time is 14:20, the dialog starts from 14:20 on that day.
    val pickerTime = remember(selectedDateMillis, time) {
        selectedDateMillis?.toLocalDateTime()
            ?.plusHours(time.hour.toLong())
            ?.plusMinutes(time.minute.toLong())
            ?: time
    }

    // Shown only once a date is selected, which keeps the !! on selectedDateMillis from failing.
    // On a valid time, onConfirm runs first; then the dialog's own onDismiss closes it and calls
    // the outer onDismiss.
    TimePickerDialogCustom(
        showDialog = openTimePicker && selectedDateMillis != null,
        onDismiss = {
            openTimePicker = false
            onDismiss()
        },
        onTimeSelected = { hour, minute ->
            onConfirm(selectedDateMillis!!, hour, minute)
            openTimePicker = false
        },
        time = pickerTime,
        range = timeRange,
        index = index
    )
}


/**
 * Time dialog limited to range when one is given. Shows nothing while showDialog is false, and
 * every remembered value below starts over each time the flag turns true. A missing range end
 * falls back to hour 0 or 23 for the labels and turns off the range check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialogCustom(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onTimeSelected: (Int, Int) -> Unit,
    time: LocalDateTime = LocalDateTime.now(),
    range: TimeRange? = null,
    index: Int = 0
) {
    if (showDialog) {
        val startTime = remember(range, index) {
            range?.start?.let { applyUtcOffset(parseDateTime(it), index) }
        }
        val endTime = remember(range, index) {
            range?.end?.let { applyUtcOffset(parseDateTime(it), index) }
        }
        // The defaults 0 and 23 only feed the label text; isTimeValid still treats a null end as
        // unbounded.
        val startHour = remember(startTime) { formatHour(startTime?.hour ?: 0) }
        val endHour = remember(endTime) { formatHour(endTime?.hour ?: 23) }
        // When startHour compares greater than endHour, each label switches to its end formatted
        // by toStringDateTimeAMPMFormat; a null end keeps its hour text.
        val startLabel = remember(startTime, startHour, endHour) {
            if (startHour > endHour) {
                startTime?.toLocalDateTime()?.toStringDateTimeAMPMFormat() ?: startHour
            } else {
                startHour
            }
        }
        val endLabel = remember(endTime, startHour, endHour) {
            if (startHour > endHour) {
                endTime?.toLocalDateTime()?.toStringDateTimeAMPMFormat() ?: endHour
            } else {
                endHour
            }
        }
        // Built from the labels, so the message names the same bounds the user sees; the wording
        // is fixed here rather than taken from a string resource.
        val errorText = remember(startLabel, endLabel) {
            "Please select a time within $startLabel - $endLabel"
        }
        // Stays empty until a confirm is rejected, and is cleared again by a valid one.
        val errorMessage = remember { mutableStateOf("") }

        // Initial dial position: time rounded to a quarter hour by getValidHourMinute, with the
        // range end able to cap the hour when the rounding lands on a whole hour.
        val (initialHour, initialMinute) = remember(time, endTime) {
            getValidHourMinute(time, endTime?.toLocalDateTime())
        }

        // A 12-hour dial with an AM/PM selector; the initial values are read only when the state
        // is first created.
        val timePickerState = rememberTimePickerState(
            initialHour = initialHour,
            initialMinute = initialMinute,
            is24Hour = false
        )

        // Rounds the dial's minute up to a quarter hour without touching the hour: 0 stays 0, 1 to
        // 15 give 15 and 31 gives 45. Any minute from 46 to 59 gives 60, which the next step turns
        // into 45. The result is put on time's date, so only the day of time matters. It must pass
        // isTimeValid before onTimeSelected and onDismiss run; otherwise the dialog stays open
        // with the error text.
        val confirmTime: () -> Unit = {
            val hour = timePickerState.hour
            // Arredonda os minutos para o próximo múltiplo de 15
            var minute = ceil(timePickerState.minute / 15f).toInt() * 15
            if (hour == 23 && minute == 60 || minute == 60) {
                // The hour is kept, so 10:50 confirms as 10:45, not 11:00.
                minute = 45
            }
            val selectedTime = time.withHour(hour).withMinute(minute)
            if (isTimeValid(selectedTime, startTime, endTime)) {
                errorMessage.value = ""
                onTimeSelected(hour, minute)
                onDismiss()
            } else {
                errorMessage.value = errorText
            }
        }

        // Tapping outside or pressing cancel calls onDismiss without onTimeSelected.
        AlertDialog(
            containerColor = MaterialTheme.colorScheme.background,
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = confirmTime) {
                    Text(text = stringResource(R.string.confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
            title = { Text(text = stringResource(R.string.receiveAt)) },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TimePicker(
                        state = timePickerState,
                        colors = TimePickerDefaults.colors(
                            clockDialUnselectedContentColor = MaterialTheme.colorScheme.background,
                            clockDialSelectedContentColor = Blue,
                            clockDialColor = MaterialTheme.colorScheme.background,
                            containerColor = MaterialTheme.colorScheme.background,
                            periodSelectorBorderColor = MaterialTheme.colorScheme.onBackground,
                            selectorColor = LightGrey,
                            periodSelectorSelectedContainerColor = Blue,
                            periodSelectorUnselectedContainerColor = MaterialTheme.colorScheme.background,
                            periodSelectorSelectedContentColor = MaterialTheme.colorScheme.background,
                            periodSelectorUnselectedContentColor = MaterialTheme.colorScheme.onBackground,
                            timeSelectorSelectedContainerColor = Blue,
                            timeSelectorUnselectedContainerColor = MaterialTheme.colorScheme.background,
                            timeSelectorSelectedContentColor = MaterialTheme.colorScheme.background,
                            timeSelectorUnselectedContentColor = MaterialTheme.colorScheme.onBackground
                        )
                    )
                    // Shows the range error under the dial, in up to two lines.
                    Text(
                        text = errorMessage.value,
                        color = MaterialTheme.colorScheme.error,
                        maxLines = 2
                    )
                }
            }
        )
    }
}

/**
 * Asks the user to reschedule. On the prompt, ASAP reports onConfirm(0L, 0, 0); a dismissal by
 * tapping outside also reports it, after onTimeSelected(false). Select time opens OrderDateModal
 * with no preset date, passing the restaurant's calendars and its utcOffset as the index. Without
 * a restaurant these are an empty list and 0.
 */
@Composable
fun ReselectOrderTime(
    onConfirm: (Long, Int, Int) -> Unit = { _, _, _ -> },
    onTimeSelected: (Boolean) -> Unit = {},
    restaurant: Restaurant? = null,
    showDialog: Boolean = false,
) {
    // Whether OrderDateModal is shown; while showDialog is false, the prompt stays composed
    // beneath it.
    var showDatePickerDialog by remember { mutableStateOf(false) }

    // With showDialog true, the prompt is skipped and the date picker opens directly. The flag is
    // set once when this branch enters composition.
    if (showDialog) {
        LaunchedEffect(Unit) { showDatePickerDialog = true }
    } else {
        AlertDialog(
            onDismissRequest = {
                onTimeSelected(false)
                onConfirm(0L, 0, 0)
            },
            confirmButton = {
                TextButton(
                    onClick = { showDatePickerDialog = true },
                    modifier = Modifier.testTag("dialog_select_time")
                ) {
                    Text(text = stringResource(R.string.selectTime))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { onConfirm(0L, 0, 0) },
                    modifier = Modifier.testTag("dialog_asap")
                ) {
                    Text(text = stringResource(R.string.asap))
                }
            },
            title = { Text(text = stringResource(R.string.reselectOrderTime_title)) },
            text = { Text(text = stringResource(R.string.reselectOrderTime_message)) }
        )
    }

    // Closing the modal hides it, including the close that follows a confirmed time.
    // onTimeSelected(false) is sent only when the prompt was skipped.
    if (showDatePickerDialog) {
        OrderDateModal(
            onConfirm = { date, hour, minute -> onConfirm(date, hour, minute) },
            onDismiss = {
                showDatePickerDialog = false
                if (showDialog) onTimeSelected(false)
            },
            selectedDateTime = "",
            restaurantCalendar = restaurant?.calendars ?: emptyList(),
            index = restaurant?.utcOffset?.toInt() ?: 0
        )
    }
}

/**
 * Date picker colours on the theme background with Blue selections. The text field colours start
 * from the library defaults and override only the entries listed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun createDefaultDatePickerColors(): DatePickerColors {
    return DatePickerDefaults.colors(
        containerColor = MaterialTheme.colorScheme.background,
        selectedDayContainerColor = Blue,
        selectedYearContainerColor = Blue,
        todayDateBorderColor = Blue,
        todayContentColor = MaterialTheme.colorScheme.onBackground,
        currentYearContentColor = MaterialTheme.colorScheme.onBackground,
        dateTextFieldColors = DatePickerDefaults.colors().dateTextFieldColors.copy(
            errorTextColor = MaterialTheme.colorScheme.error,
            focusedContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = NeutralGrey,
            focusedLabelColor = NeutralGrey,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedLabelColor = NeutralGrey,
            unfocusedIndicatorColor = LightGrey,
            cursorColor = MaterialTheme.colorScheme.onBackground
        )
    )
}

/**
 * Builds the date picker state. The initial selection is now, unless a non-empty selectedDateTime
 * comes with a time later than now; then it is time's day, taken through removeHoursAndMinutes,
 * toStringDateTimeAMPMFormat and toAMDateMillis. A null anywhere in that chain keeps now.
 * selectedDateTime is only tested for emptiness and is never parsed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun createDefaultDatePickerState(selectedDateTime: String = "", time: LocalDateTime): DatePickerState {
    // Captured once, so the allowed window stays fixed while this state is composed, even across
    // midnight.
    val now = remember { LocalDateTime.now() }
    val nowMillis = remember(now) { now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }
    val initialDateMillis = remember(selectedDateTime, time, now) {
        var dateMillis = nowMillis
        if (selectedDateTime.isNotEmpty() && now.isBefore(time)) {
            time.removeHoursAndMinutes()
                ?.toStringDateTimeAMPMFormat()
                ?.toAMDateMillis()
                ?.let { dateMillis = it }
        }
        dateMillis
    }
    // The window lies strictly after one day before now and strictly before that point plus
    // DEFAULT_NUMBER_DAYS_ADVANCE days. If a day's millis convert to midnight and now is 10:00 on
    // day D, then D-1 is rejected and D is accepted. The last accepted day is D-1 plus
    // DEFAULT_NUMBER_DAYS_ADVANCE, because its midnight falls before 10:00.
    val minAllowedDate = remember(now) { now.minusDays(1) }
    val maxAllowedDate = remember(minAllowedDate) { minAllowedDate.plusDays(DEFAULT_NUMBER_DAYS_ADVANCE) }
    // The year list runs from now's year to the year of the upper bound, so a window that crosses
    // New Year offers both years.
    val minYear = remember(now) { now.year }
    val maxYear = remember(maxAllowedDate) { maxAllowedDate.year }

    // Created anew on each composition, but it reads only remembered bounds, so its answers do not
    // change.
    val selectableDates = object : SelectableDates {
        override fun isSelectableDate(utcTimeMillis: Long): Boolean {
            val date = utcTimeMillis.toLocalDateTime()
            return date.isBefore(maxAllowedDate) && date.isAfter(minAllowedDate)
        }

        override fun isSelectableYear(year: Int): Boolean {
            return year >= minYear && year <= maxYear
        }
    }

    // rememberDatePickerState uses the initial selection only when first created, so later changes
    // to selectedDateTime or time do not move it.
    return rememberDatePickerState(
        initialSelectedDateMillis = initialDateMillis,
        selectableDates = selectableDates
    )
}

/**
 * Gives the hour and minute the time dialog opens at; the minute returned is always 0, 15, 30 or
 * 45.
 */
fun getValidHourMinute(
    selectedDateTimeFormat: LocalDateTime,
    timeRange: LocalDateTime?
): Pair<Int, Int> {
    // Floors the minute to a quarter hour and adds 15 when the time is already past. For example,
    // 10:37 in the past gives 45, and 10:50 gives 60, which becomes minute 0 of the next hour below.
    val minute = if (selectedDateTimeFormat.isBefore(LocalDateTime.now())) {
        selectedDateTimeFormat.minute.div(15).times(15) + 15
    } else {
        selectedDateTimeFormat.minute.div(15).times(15)
    }

    // Only a minute of 0 or 60 reaches the range branch. That branch keeps the rounded hour while
    // it is before the range end and otherwise takes the end's hour.
    val rounded = selectedDateTimeFormat.withMinute(0).plusMinutes(minute.toLong())
    val hour = when {
        minute in 1..59 -> rounded.hour
        timeRange != null -> {
            if (selectedDateTimeFormat.isBefore(timeRange)) {
                rounded.hour
            } else {
                timeRange.hour
            }
        }
        else -> rounded.hour
    }
    // A minute of 60 maps to 0 because rounded has already moved to the next hour. For example,
    // 10:50 in the past with no range gives (11, 0), and with a range end of 10:30 it gives (10,
    // 0). 23:50 with no range gives (0, 0), because rounded rolls into the next day.
    val validMinute = if (minute in 1 until 60) minute else 0
    return Pair(hour, validMinute)
}

/**
 * Open-ended when either bound is missing or both are equal. Otherwise the time must lie strictly
 * between the bounds as wall-clock times, so the exact start and end are both rejected: with 11:00
 * to 21:00, 11:00 fails and 11:15 passes.
 */
private fun isTimeValid(
    newDateTime: LocalDateTime,
    startTimeRange: ZonedDateTime?,
    endTimeRange: ZonedDateTime?
): Boolean {
    return if (startTimeRange == null || endTimeRange == null || startTimeRange == endTimeRange)
        true
    else
        (newDateTime.isAfter(startTimeRange.toLocalDateTime()) &&
                newDateTime.isBefore(endTimeRange.toLocalDateTime()))
}

/**
 * Preview with no calendar: any confirmed date gets a null range, so any quarter hour is accepted.
 */
@Composable
fun OrderDateModalPreview() {
    OrderDateModal(
        selectedDateTime = "",
        restaurantCalendar = emptyList()
    )
}

/**
 * Preview of the time dialog alone; with no range the labels fall back to hours 0 and 23 and every
 * time passes.
 */
@Composable
fun OrderTimeModalPreview() {
    TimePickerDialogCustom(
        showDialog = true,
        onDismiss = {},
        onTimeSelected = { _, _ -> },
        range = null
    )
}

/**
 * Preview of the prompt, since showDialog defaults to false and there is no restaurant.
 */
@Composable
fun CustomDatePickerDialogPreview() {
    ReselectOrderTime(
        onConfirm = { _, _, _ -> },
        onTimeSelected = {}
    )
}

/** The calendar's range that opens on [date]'s day, or null when the restaurant is closed then. */
private fun Calendar.timeRangeFor(date: LocalDateTime): TimeRange? =
    ranges.firstOrNull { parseDateTime(it.start).toLocalDate() == date.toLocalDate() }
