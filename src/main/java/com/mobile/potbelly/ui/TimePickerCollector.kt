package com.mobile.potbelly.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards time picker state to [MainActivityViewModel].
 *
 * What it does:
 * - [MainActivityViewModel.shouldShowTimePicker] with same [ShowChooseNewTime].
 *
 * Where it is used:
 * - [MainActivity.observeTimePickerState] via [BaseViewModel.showChooseNewTime].
 */
class TimePickerCollector(
    private val activity: MainActivity
) : FlowCollector<ShowChooseNewTime> {
    override suspend fun emit(value: ShowChooseNewTime) {
        // The value is passed on unchanged. Collection runs on the main dispatcher.
        activity.activityViewModel.shouldShowTimePicker(value)
    }
}
