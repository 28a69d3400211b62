/*
 * Turns screen clicks into one-shot events that the navigation composable collects. Each handler
 * fires only its own event.
 */
package com.mobile.potbelly.ui.hamburgersignin

import com.mobile.potbelly.ui.BaseUrlViewModel
import com.mobile.potbelly.ui.BaseViewModel

class HamburgerSignInViewModel : BaseUrlViewModel() {
    val joinNowScreen = BaseViewModel.event<Unit>()
    val signInScreen = BaseViewModel.event<Unit>()
    val onCateringClicked = BaseViewModel.event<String>()
    val onDebugHelperClicked = BaseViewModel.event<Unit>()

    fun onCateringClicked(url: String) {
        // Only the catering event carries a value, the clicked url, so it goes through tryEmit
        // rather than trigger().
        tryEmit(onCateringClicked, url)
    }

    fun onDebugHelperClicked() {
        onDebugHelperClicked.trigger()
    }

    fun onJoinNowClicked() {
        joinNowScreen.trigger()
    }

    fun onSignInClicked() {
        signInScreen.trigger()
    }
}
