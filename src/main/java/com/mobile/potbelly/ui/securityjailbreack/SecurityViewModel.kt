/*
 * View model for the jailbreak screen. When it is created, it logs a screen-view analytics event
 * in a coroutine, and its click handler opens the public website in an external browser.
 */
package com.mobile.potbelly.ui.securityjailbreack

import com.mobile.potbelly.domain.utils.url.OpenExternalBrowserInterface
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import org.koin.core.component.inject

class SecurityViewModel : BaseViewModel() {
    private val openUrlBrowser: OpenExternalBrowserInterface by inject()

    init {
        // The event is logged once per instance because init runs only at construction. Login and
        // catering status are read inside the coroutine.
        launchIO {
            PotbellyAnalytics.logScreenTrackEvent(
                userRepo.isLoggedIn(),
                screenName = "Jailbreak Detection",
                isCatering = isCartCatering()
            )
        }
    }

    fun onClick() {
        openUrlBrowser.openBrowserUrl("https://www.potbelly.com")
    }
}
