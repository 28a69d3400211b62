/*
 * Runs the startup splash. It loads the remote app config, checks whether this build is older than
 * the configured minimum version, and emits a single navigation effect once the splash has
 * finished and Olo Pay reports itself initialized. A successful config fetch feeds apiResult and
 * then forceUpgrade. A failure that is not a connectivity error sets configFailed and fires the
 * splash event itself, so navigation can still happen. Separately, it reads the login state for
 * isAuthenticated and analytics, and passes the device location to updateBrazeLastKnownLocation
 * when location permissions are granted.
 */
package com.mobile.potbelly.ui.startup

import androidx.lifecycle.viewModelScope
import app.service.api.ConfigApi
import app.service.api.StorageApi
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.checkout.olopay.OloPayState
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import model.AppConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import store.EncryptedDataStore

class StartupViewModel : BaseViewModel() {

    private val configRepo: ConfigApi by inject()
    private val authentication: StorageApi by inject()
    private val preferences: EncryptedDataStore by inject()
    private val deviceUtils: DeviceUtils by inject()

    private val _loadingEffect = MutableSharedFlow<LoadingEffect>()
    val loadingEffect: SharedFlow<LoadingEffect> = _loadingEffect.asSharedFlow()

    /**
     * Holds the fetched config. It stays null until a fetch succeeds, and filterNotNull in fields
     * keeps that null out of the version check.
     */
    private val apiResult = MutableStateFlow<AppConfig?>(null)

    internal val currentVersion = "8.9.0"

    /**
     * Reads only the first item's fields; first() throws if items is empty.
     */
    private val fields = apiResult.filterNotNull().map { it.items.first().fields }
    private val configFailed = MutableStateFlow(false)
    /**
     * Emits true only when the config's minimumVersion is newer than currentVersion. A missing
     * minimumVersion or a failed fetch yields false, which leads to home. For example, minimum
     * "8.10.0" against "8.9.0" compares as 1, so the result is true.
     */
    private val forceUpgrade = merge(
        fields.map { f -> f.minimumVersion?.let { compareVersions(it, currentVersion) > 0 } ?: false },
        configFailed.filter { it }.map { false }
    )
    private val splashComplete = event<Unit>()
    /**
     * Becomes true once the Olo Pay holder reaches Initialized; the navigation wait is gated on
     * it.
     */
    private val oloPayInitialized = MutableStateFlow(false)

    private val _isAuthenticated = MutableStateFlow(false)
    val isAuthenticated = _isAuthenticated.asStateFlow()

    private val _showForceUpdate = MutableStateFlow(false)
    val showForceUpdate = _showForceUpdate.asStateFlow()

    init {
        launchMain {
            if (deviceUtils.allLocationPermissionsGranted()) {
                val result = deviceUtils.getBestLocationOfDeviceAsLatLng().first()
                // A null location ends this coroutine without any update.
                updateBrazeLastKnownLocation(result ?: return@launchMain)
            }
        }

        viewModelScope.launch {
            OloPayStateHolder.oloPayState.first { it is OloPayState.Initialized }
            oloPayInitialized.value = true
            _loadingEffect.emit(LoadingEffect.OloPayInitialized)
        }

        // combine emits only once all three flows have emitted, so this waits for the config
        // to load or fail as well as the splash event.
        launchIO {
            // Wait until the splash is done and Olo Pay is ready before navigating
            val (shouldForceUpgrade, _) = combine(forceUpgrade, splashComplete, oloPayInitialized) { force, _, payReady ->
                force to payReady
            }.first { it.second }

            _showForceUpdate.value = shouldForceUpgrade

            if (shouldForceUpgrade) _loadingEffect.emit(LoadingEffect.NavigateToForceUpdate)
            else _loadingEffect.emit(LoadingEffect.NavigateToHome)
        }

        launchIO {
            val isAuthenticated = userRepo.isLoggedIn()
            _isAuthenticated.value = isAuthenticated
            // Setting the flag here means later launches with it already set skip both the card
            // fetch and the login report.
            if (isAuthenticated && !preferences.newFavoritesDialogAlreadyShown) {
                preferences.newFavoritesDialogAlreadyShown = true
                val paytronixCard = authentication.fetchPaytronixCard()
                PotbellyDYAnalytics.reportLoginEvent(paytronixCard)
            }
            PotbellyAnalytics.logScreenTrackEvent(isAuthenticated, "Splash Screen", isCatering = isCartCatering())
        }

        fetchConfig()
    }

    /**
     * Returns 1, -1 or 0 by comparing dot-separated numbers from left to right after stripping
     * build suffixes. A missing or non-numeric part counts as 0. For example, "8.9" against
     * "8.9.0" gives 0, and "8.10" against "8.9.0" gives 1 because 10 > 9.
     */
    internal fun compareVersions(version1: String, version2: String): Int {
        val v1parts = removeBuildInfo(version1).split(".")
        val v2parts = removeBuildInfo(version2).split(".")
        val maxLength = maxOf(v1parts.size, v2parts.size)

        for (i in 0 until maxLength) {
            val v1num = v1parts.getOrNull(i)?.toIntOrNull() ?: 0
            val v2num = v2parts.getOrNull(i)?.toIntOrNull() ?: 0
            if (v1num > v2num) return 1
            if (v1num < v2num) return -1
        }
        return 0
    }

    private fun fetchConfig() {
        launchIO {
            val result = configRepo.getAppConfigDefault()
            if (result.isSuccess) {
                apiResult.value = result.getOrNull()
                sharedBasketViewModel.retrieveCartInformation()
            }
            // Connectivity errors leave configFailed unset, so the navigation wait keeps holding
            // while fetchConfig is handed to onOfflineRetry. Any other failure releases
            // navigation.
            result.onOfflineRetry("Startup", ::fetchConfig).onFailureLogged("STARTUP")
                .onFailure("STARTUP") { e ->
                    if (!e.hasInternetConnectionError()) {
                        configFailed.value = true
                        // Fires the splash event together with configFailed, so the combined wait
                        // can finish without a config.
                        splashComplete.trigger()
                    }
                }
        }
    }

    private fun removeBuildInfo(version: String): String {
        // The replacement ignores case, so "8.9.0-UAT" becomes "8.9.0".
        return version.replace("-preprod", "", true).replace("-uat", "", true)
    }

    /**
     * Called when the splash finishes; it supplies one of the three inputs the navigation wait
     * needs.
     */
    fun onSplashComplete() = splashComplete.trigger()
}
