package com.mobile.potbelly.ui.menu.product

/**
 * Refreshes the TalkBack state held by the ViewModel from the device settings.
 */
private fun BaseProductCustomizationViewModel.updateAccessibilityOnResume() {
    // Re-read each time, since TalkBack can be toggled outside the app.
    _hasTalkbackEnabled.value = deviceUtils.isTalkbackEnabled()
}
