/*
 * Drives the splash screen. It fetches remote config and compares the config's minimum app version
 * with a fixed current version. After both the config and the splash-complete event have arrived,
 * it triggers either the update or the home navigation event. Separately, it reads the login
 * state, reports a login analytics event only while a stored preference flag is unset, and logs a
 * screen-track event. A failed config fetch retries when offline and otherwise routes home.
 */
package com.mobile.potbelly.ui.splash

import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import g5.ConfigResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.component.inject
import p5.AuthenticationRepository
import p5.ConfigRepository
import p5.UserRepository
import q5.AppPreferences

class SplashViewModel : BaseViewModel() {

    private val configRepo by inject<ConfigRepository>()
    val userRepo by inject<UserRepository>()
    val authentication by inject<AuthenticationRepository>()
    val preferences by inject<AppPreferences>()

    private val apiResult = MutableStateFlow<ConfigResult?>(null)
    /**
     * Only the first config entry's fields are used.
     */
    private val fields = apiResult.filterNotNull().map { it.configs.first().fields }
    private val currentVersion = "8.3.2"
    /**
     * An upgrade is forced only when minimumAppVersion is strictly newer than currentVersion, and
     * a null minimum never forces one. For example, "8.4" against "8.3.2" compares 4 > 3 at index
     * 1, which gives 1 and forces the update.
     */
    private val forceUpgrade = fields.map { f -> f.minimumAppVersion?.let { compareVersions(it, currentVersion) > 0 } ?: false }

    private val splashComplete = event()

    val isAutheticated: StateFlow<Boolean> = MutableStateFlow(false)

    init {
        // Waits until the splash has finished, then routes to the update screen or home
        launchIO {
            combine(forceUpgrade, splashComplete) { update, _ -> update }
                .first()
                .let {
                    if (it) navigateToUpdate.trigger()
                    else navigateToHome.trigger()
                }
        }
    }

    init {
        launchIO {
            (isAutheticated as MutableStateFlow<Boolean>).value = userRepo.isLoggedIn()
            if (isAutheticated.value) {
                // The flag is set before the card fetch, so the login event is attempted at most
                // once, even if the fetch throws.
                if (!preferences.loginEventReported) {
                    preferences.loginEventReported = true
                    val paytronixCard = authentication.fetchPaytronixCard()
                    PotbellyDYAnalytics.reportLoginEvent(paytronixCard)
                }
            }
            PotbellyAnalytics.logScreenTrackEvent(
                isAutheticated.value,
                "Splash Screen",
                PotbellyDYAnalytics.prepareDYPage("Splash Screen")
            )
        }
    }

    val navigateToHome = event()
    val navigateToUpdate = event()

    init {
        fetchConfig()
    }

    private fun fetchConfig() {
        launchIO {
            val result = configRepo.fetchConfig()
            result.onSuccess {
                apiResult.value = it
                sharedBasketViewModel.retrieveCartInformation()
            }

            // onOfflineRetry re-runs fetchConfig. Connection errors don't route home, which leaves
            // that case to the offline retry.
            result
                .onOfflineRetry("Splash") { fetchConfig() }
                .onFailureLogged("SPLASH")
                .onFailure("SPLASH") { throwable ->
                    if (!hasInternetConnectionError(throwable)) {
                        navigateToHome.trigger()
                    }
                }
        }
    }

    /**
     * Removes "-preprod" and "-uat" anywhere in the string, ignoring case.
     */
    private fun removeBuildInfo(version: String) = version.replace("-preprod", "", ignoreCase = true).replace("-uat", "", ignoreCase = true)

    internal fun compareVersions(version1: String, version2: String): Int {
        val parts1 = removeBuildInfo(version1).split(".")
        val parts2 = removeBuildInfo(version2).split(".")
        // Missing or non-numeric segments count as 0, so "8.3" equals "8.3.0". The result is 1, -1
        // or 0, like a comparator.
        for (i in 0 until maxOf(parts1.size, parts2.size)) {
            val num1 = parts1.getOrNull(i)?.toIntOrNull() ?: 0
            val num2 = parts2.getOrNull(i)?.toIntOrNull() ?: 0
            when {
                num1 > num2 -> return 1
                num1 < num2 -> return -1
            }
        }
        return 0
    }

    /**
     * The first init's combine waits for this trigger before routing.
     */
    fun onSplashComplete() = splashComplete.trigger()
}
