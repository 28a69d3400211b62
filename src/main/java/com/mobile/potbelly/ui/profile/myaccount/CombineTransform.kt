package com.mobile.potbelly.ui.profile.myaccount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MyAccountViewModel.combineTransform(
    collector: FlowCollector<Unit>,
    values: Array<out Any?>
) {
    val hasLocalChanges = anyLocalChanges()
    // Fields are only validated when there are local changes
    val shouldShow = hasLocalChanges && areTextFieldsValid()
    // Recomputed whenever any source flow emits, so the button follows the latest state.
    _showSaveUpdatesButton.value = shouldShow
    collector.emit(Unit)
}
