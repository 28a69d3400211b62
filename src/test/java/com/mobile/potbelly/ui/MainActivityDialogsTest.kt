/*
 * Drives MainActivity's activityViewModel directly and watches the screen text for the shell's
 * dialogs. The first test fails a Result with ConnectException through onOfflineRetry and checks
 * the retry runs. It then sends a showChooseNewTime event through tryEmit and checks ASAP closes
 * the dialog. The second test sends the same event with the calendar opened straight away, closes
 * it with back, and sends it again. Every step waits with settle until text appears or goes, then
 * asserts with the screen's texts as the message.
 */
package com.mobile.potbelly.ui

import com.mobile.potbelly.ui.account.FromTheStart
import java.net.ConnectException
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import testing.ShellStart.Companion.settle

/**
 * The shell's dialogs: a call that fails for want of a connection opens the no-internet
 * dialog, whose "Try again" runs the call again; the choose-a-new-time event opens the reselect-time
 * dialog, and ASAP closes it.
 */
class MainActivityDialogsTest : FromTheStart() {

    companion object {
        /**
         * The dialog texts are matched exactly as shown on screen, including their capitals.
         */
        private const val NO_INTERNET = "WELL, THIS IS AWKWARD"
        private const val RESELECT_TIME = "Choose a new time"
        private const val CALENDAR = "Select date"
    }

    @Test
    fun theNoInternetAndReselectTimeDialogsOpenOnTheirEvents() {
        // Waits for the guest Home so the shell is up before events are sent.
        settle(probe) { "ORDER AS GUEST" in probe.texts() }
        val viewModel = shell.activity.activityViewModel

        // Set only by the retry lambda, so it proves "Try again" ran the call again.
        var retried = false
        // onOfflineRetry is an extension that needs the view model as receiver, hence
        // with(viewModel).
        with(viewModel) { Result.failure<Unit>(ConnectException("offline")).onOfflineRetry("home") { retried = true } }
        settle(probe) { NO_INTERNET in probe.texts() }
        assertTrue(probe.texts().toString(), NO_INTERNET in probe.texts())
        probe.click("Try again")
        // The test waits for both the retry and the dialog closing, since either can come first.
        settle(probe) { retried && NO_INTERNET !in probe.texts() }
        assertTrue(retried)
        assertFalse(NO_INTERNET in probe.texts())

        viewModel.tryEmit(BaseViewModel.showChooseNewTime, ShowChooseNewTime(show = true))
        settle(probe) { RESELECT_TIME in probe.texts() }
        assertTrue(probe.texts().toString(), RESELECT_TIME in probe.texts())
        probe.click("ASAP")
        settle(probe) { RESELECT_TIME !in probe.texts() }
        assertFalse(RESELECT_TIME in probe.texts())
        // Choosing ASAP also resets the view model's showPickTimeDialog state, not just the
        // screen.
        assertFalse(viewModel.showPickTimeDialog.value.show)
    }

    @Test
    fun theCalendarOpenedStraightAwayClosesOnBackAndOpensAgainOnTheNextEvent() {
        settle(probe) { "ORDER AS GUEST" in probe.texts() }
        val viewModel = shell.activity.activityViewModel
        fun calendarShown() = CALENDAR in probe.texts()

        // skipToCalendar opens the date picker at once instead of the reselect-time dialog.
        viewModel.tryEmit(BaseViewModel.showChooseNewTime, ShowChooseNewTime(show = true, skipToCalendar = true))
        settle(probe) { calendarShown() }
        assertTrue(probe.texts().toString(), calendarShown())
        // The calendar is a platform dialog, so back is sent to the latest dialog Robolectric
        // tracked.
        ShadowDialog.getLatestDialog().onBackPressed()
        settle(probe) { !calendarShown() }
        assertFalse(probe.texts().toString(), calendarShown())

        // An event equal to the first one opens the calendar again, so a repeated event is not
        // dropped.
        viewModel.tryEmit(BaseViewModel.showChooseNewTime, ShowChooseNewTime(show = true, skipToCalendar = true))
        settle(probe) { calendarShown() }
        assertTrue(probe.texts().toString(), calendarShown())
        // The event replays to the next start in this process: leave a neutral one.
        viewModel.tryEmit(BaseViewModel.showChooseNewTime, ShowChooseNewTime())
    }
}
