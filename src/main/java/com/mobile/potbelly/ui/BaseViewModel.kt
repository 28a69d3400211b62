package com.mobile.potbelly.ui

import app.service.api.AccountApi
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.entity.AuthenticationToken
import buildconfig.BuildConfigProvider
import com.braze.Braze
import com.braze.enums.Month
import com.mobile.potbelly.compose.utils.extensions.toTimestampLocalDateTime
import com.mobile.potbelly.compose.utils.extensions.toTimestampString
import com.mobile.potbelly.domain.model.map.MapsLatLng
import com.mobile.potbelly.domain.utils.device.DeviceUtils
import com.mobile.potbelly.ui.authentication.SaveCredentials
import com.mobile.potbelly.ui.cart.SharedBasketViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import com.mobile.potbelly.utils.error.buildExceptionErrorString
import com.mobile.potbelly.utils.error.getLocalizedErrorMessage
import com.mobile.potbelly.utils.error.hasInternetConnectionError
import com.mobile.potbelly.utils.error.isInvalidToken
import com.mobile.potbelly.utils.error.shouldLogErrorEvent
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import store.EncryptedDataStore
import dispatchers.DispatcherProvider
import com.mobile.potbelly.utils.error.toOloError
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogProvider
import logging.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base class for the app's ViewModels.
 *
 * @constructor Create `BaseViewModel`.
 */
abstract class BaseViewModel : ViewModel(), LogProvider, KoinComponent {

    open val dispatcherProvider: DispatcherProvider by inject()
    override val log: Logger by inject()

    val baseContext: Context by inject()
    val toaster: Toaster by inject()

    val buildConfigProvider: BuildConfigProvider by inject()

    val userRepo: AccountApi by inject()

    private val encryptedDataStore: EncryptedDataStore by inject()

    open val sharedBasketViewModel: SharedBasketViewModel by inject()

    private val deviceUtils: DeviceUtils by inject()

    /**
     * Authenticate a new token.
     *
     * @param forceRefresh passed on to the token refresh. Defaults to false.
     * @param onSuccess called with the new token.
     * @param onFailure called when the refresh fails.
     */
    fun authenticateNewToken(
        forceRefresh: Boolean = false,
        onSuccess: (AuthenticationToken) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        launchIO {
            if (userRepo.isLoggedIn()) {
                log.d { "Authenticating New Token" }

                val basketId = encryptedDataStore.basketId
                // onSuccess runs here, before any failure handling. If the Result is a success,
                // the calls after it leave it untouched.
                val authResult = userRepo.refreshAuthenticate(basketId, forceRefresh)
                    .onSuccess { result -> onSuccess(result) }

                // On an invalid token or a connection error, the whole refresh is retried with
                // forceRefresh set to true. The caller's callbacks are passed through unchanged.
                // A forced refresh rejected as an invalid token is not refreshed again.
                (if (forceRefresh && authResult.exceptionOrNull()?.isInvalidToken() == true) authResult
                else authResult.onOfflineRetry("mainAuthenticateNewToken") {
                    authenticateNewToken(true, onSuccess, onFailure)
                }).onFailure(
                    tag = "refresh token",
                    shouldIgnoreErrorLog = true,
                    onFailureMethod = { onFailure(it) },
                )

            } else {
                // When no user is logged in, the analytics identities are cleared and neither
                // onSuccess nor onFailure is called.
                PotbellyAnalytics.setUserId(null)
                PotbellyDYAnalytics.reset()
            }
        }
    }


    /**
     * The restaurant and its basket are cleared together, which makes getBasketId find no stored
     * basket.
     */
    fun clearRestaurantSharedPreferences(sharedPreferences: EncryptedDataStore) {
        sharedPreferences.selectedRestaurantId = ""
        sharedPreferences.basketId = ""
    }

    /**
     * A util to detect if the current entry point into the current screen is deeplink related. Compares the data of the Nav deep link intent to the given deep link text.
     *
     * @param savedStateHandle used for getting the Nav deep link intent in the destination ViewModel
     * @param deeplink the text within the Uri that should be looked for in order for the detect function to return true.
     * @return whether the given deep link text matches the deep link intent's data.
     */
    fun detectDeeplinkEntry(savedStateHandle: SavedStateHandle, deeplink: String): Boolean =
        savedStateHandle.contains(NavController.KEY_DEEP_LINK_INTENT)
                && (savedStateHandle.get<Intent>(NavController.KEY_DEEP_LINK_INTENT)?.data.toString()
            .contains(deeplink, true))

    open fun getBasketId(): String {
        // The in-memory cart id takes priority. The stored basket id is the fallback, and the
        // result is empty if neither is set.
        var basketId = sharedBasketViewModel.sharedCart.value?.id.orEmpty()

        if (basketId.isEmpty()) {
            basketId = encryptedDataStore.basketId
        }

        return basketId
    }

    /**
     * Eagerly starts collecting at once and keeps collecting until viewModelScope is cancelled,
     * even with no observers.
     */
    fun <T> Flow<T>.groundState(initialValue: T): StateFlow<T> =
        stateIn(viewModelScope, SharingStarted.Eagerly, initialValue)

    /** [flow] as a state held for the view model's life, as [groundState] on the flow makes it. */
    @JvmName("groundStateOf")
    fun <T> groundState(flow: Flow<T>, initialValue: T): StateFlow<T> = flow.groundState(initialValue)

    /**
     * Calls [markUserChange] with every value the flow emits.
     */
    fun Flow<Boolean>.markingChanges(markUserChange: (Boolean) -> Unit): Flow<Boolean> =
        onEach { markUserChange(it) }

    /**
     * Returns null when the flow is a read-only view, so callers can only write to flows created
     * mutable.
     */
    fun <T> StateFlow<T>.mutate(): MutableStateFlow<T>? = this as? MutableStateFlow<T>

    fun <T> SharedFlow<T>.mutate(): MutableSharedFlow<T>? = this as? MutableSharedFlow<T>

    fun SharedFlow<Unit>.trigger() = mutate()?.tryEmit(Unit)

    /** A one-shot event without a value, as [event] makes it. */
    fun event(): SharedFlow<Unit> = event<Unit>()

    @JvmName("triggerFlow")
    fun trigger(flow: SharedFlow<Unit>) = flow.trigger()

    fun <T> tryEmit(flow: SharedFlow<T>, value: T) = flow.mutate()?.tryEmit(value)

    /** Sets the indicator to true while [block] runs, when the flow is mutable. */
    suspend fun <T> StateFlow<Boolean>.wrapIndicator(block: suspend () -> T): T {
        // A flow that isn't mutable can't show the indicator, so the block runs alone.
        if (this !is MutableStateFlow<Boolean>) return block()
        value = true
        val result = block()
        value = false
        return result
    }

    /** Emits true while [block] runs and false afterwards. */
    suspend fun <T> SharedFlow<Boolean>?.wrapIndicator(block: suspend () -> T): T {
        // A null flow just runs the block, with no indicator.
        if (this == null) return block()
        mutate()?.tryEmit(true)
        val result = block()
        mutate()?.tryEmit(false)
        return result
    }

    /**
     * Jobs are tied to viewModelScope and are cancelled when the ViewModel is cleared.
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(dispatcherProvider.io, block = block)

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(dispatcherProvider.main, block = block)

    suspend fun runOnMain(block: suspend CoroutineScope.() -> Unit) {
        withContext(dispatcherProvider.main, block)
    }

    fun onLocationPermissionChanged() {
        // Any exception is swallowed. If PickupManager throws, NotifyManager is not notified.
        try {
            PickupManager.getInstance().onPermissionChanged()
            NotifyManager.getInstance().onPermissionChanged()
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    /** Resets the order tracking permission request counters once the last request is more than 60 days old. */
    fun resetOrderTrackingPermissionRequestCounters() {
        val lastRequest = encryptedDataStore.timestampPermissionRequestedForOrderTracking.toTimestampLocalDateTime()
        // A missing or unparsable timestamp leaves the counters alone. The check is strict: a
        // request 61 days ago resets them, while one exactly 60 days ago by the clock does not.
        if (lastRequest != null && lastRequest.isBefore(LocalDateTime.now().minusDays(60L))) {
            log.d { "resetOrderTrackingPermissionRequestCounters" }
            encryptedDataStore.numLocationPermissionRequestedForOrderTracking = 0
            encryptedDataStore.numNotificationPermissionRequestedForOrderTracking = 0
        }
    }

    fun updateOrderTrackingPermissionTimestamp() {
        val timestamp = LocalDateTime.now().toTimestampString()
        encryptedDataStore.timestampPermissionRequestedForOrderTracking = timestamp
        log.d { "updateOrderTrackingPermissionTimestamp: set to $timestamp" }
    }

    /**
     * Pushes the current permission state, so Braze's attribute matches the device.
     */
    fun syncBrazeLocationConsent() = updateBrazeLocationConsent(isBrazeLocationConsentGranted())

    fun isBrazeLocationConsentGranted() = deviceUtils.allLocationPermissionsGranted()

    fun updateBrazeLastKnownLocation(location: MapsLatLng) {
        // Location is sent to Braze only while every location permission is granted.
        if (!isBrazeLocationConsentGranted()) return
        val braze = Braze.getInstance(baseContext)
        braze.getCurrentUser { brazeUser ->
            brazeUser.setLastKnownLocation(location.latitude, location.longitude)
            // Location initialization and the flush are requested after the location is set, so
            // the new value is part of the flush.
            braze.requestLocationInitialization()
            braze.requestImmediateDataFlush()
            braze.requestContentCardsRefresh()
        }
    }

    fun updateBrazeLocationConsent(isGranted: Boolean) {
        Braze.getInstance(baseContext).getCurrentUser { brazeUser ->
            brazeUser.setCustomUserAttribute(
                BRAZE_ATTR_LOCATION_SHARING_GRANTED,
                isGranted
            )
        }
    }

    fun setBrazeUser(
        paytronixCard: String,
        firstName: String? = "",
        lastName: String? = "",
        contactNumber: String? = "",
        emailAddress: String? = "",
        birthday: String? = "",
    ) {
        // changeUser runs before getCurrentUser, so the attributes below are written to the user
        // just switched to.
        Braze.getInstance(baseContext).changeUser(paytronixCard)
        val locationConsentGranted = deviceUtils.allLocationPermissionsGranted()
        Braze.getInstance(baseContext).getCurrentUser { brazeUser ->
            brazeUser.userId = encryptedDataStore.paytronixCard.orEmpty()
            brazeUser.setFirstName(firstName)
            brazeUser.setLastName(lastName)
            brazeUser.setEmail(emailAddress)
            brazeUser.setPhoneNumber(contactNumber)
            brazeUser.setCustomUserAttribute(
                BRAZE_ATTR_LOCATION_SHARING_GRANTED,
                locationConsentGranted
            )

            // birthday must look like "YYYY-MM-DD". For example, "1990-07-15" gives year 1990,
            // month 7 and day 15. Shorter or non-numeric text makes substring or parseInt throw.
            if (birthday?.isNotEmpty() == true) {
                val year = birthday.substring(0, 4)
                val month = Month.getMonth(Integer.parseInt(birthday.substring(5, 7)))
                val day = birthday.substring(8, 10)

                // A null month from Month.getMonth means the date of birth is not set.
                if (year.isNotEmpty() && month != null && day.isNotEmpty()) {
                    brazeUser.setDateOfBirth(year.toInt(), month, day.toInt())
                }
            }
        }
    }

    /** A place to show toast's if needed */
    fun showToast(message: String, debugOnly: Boolean = false) {
        if (debugOnly) return

        launchMain {
            toaster.toast(message, Toast.LENGTH_SHORT)
        }
    }

    /** A place to show toast's if needed */
    fun showToast(@StringRes resourceId: Int, debugOnly: Boolean = false) {
        if (debugOnly) return

        launchMain {
            toaster.toast(resourceId, Toast.LENGTH_SHORT)
        }
    }

    /**
     * Logs the failure and shows an error toast on the main thread.
     *
     * @param tag shown in the log
     */
    suspend fun <T> Result<T>.onFailureLogged(
        tag: String? = null,
        @StringRes errorStrId: Int = -1,
        useApiError: Boolean = false,
        action: ((Throwable) -> Unit)? = null,
    ): Result<T> {
        // The failure is logged first. A success returns before any toast or action.
        val value = logFailure(tag)
        val ex = value.exceptionOrNull() ?: return value

        runOnMain {
            // useApiError takes precedence over errorStrId. With neither set (errorStrId stays
            // -1), no toast is shown.
            when {
                useApiError -> toaster.toast(ex.buildExceptionErrorString(), Toast.LENGTH_LONG)
                errorStrId != -1 -> toaster.toast(errorStrId, Toast.LENGTH_LONG)
            }
        }

        // The action runs after the toast has been posted on the main dispatcher, back on the
        // caller's context.
        action?.invoke(ex)

        return value
    }

    /**
     * Small util to log just the failure value for a given Result.
     *
     * @param tag tag shown in the log
     */
    fun <T> Result<T>.logFailure(tag: String? = null): Result<T> = this.also {
        it.exceptionOrNull()?.run {
            log.v { "Result Failure (${tag ?: "empty"}): ${this.message}" }
        }
    }

    /**
     * Refreshes the token and retries [action] on an invalid token error; shows the no internet dialog on connection errors.
     *
     * @param tag log tag, also passed to the no internet dialog event
     * @param action the retry action
     */
    fun <T> Result<T>.onOfflineRetry(tag: String, action: (() -> Unit)? = null): Result<T> {
        // A success is returned as is.
        val ex = exceptionOrNull() ?: return this

        if (ex.isInvalidToken()) {
            log.v { "Result Failure invalid token, $tag refreshing" }

            // The retry action runs only after a successful refresh. A failed refresh does nothing
            // further. Returning here means an invalid-token error never also shows the no
            // internet dialog.
            authenticateNewToken(
                true,
                { action?.invoke() },
                {})
            return this
        }

        if (ex.hasInternetConnectionError()) {
            // The dialog event carries the retry action, so the dialog can run it again.
            showNoInternetDialog.mutate()?.tryEmit(
                NoInternetDialogEvent(
                    { action?.invoke() },
                    tag
                )
            )
        }

        return this
    }

    /**
     * Perform some action when errors occur.
     *
     * @param tag log tag for debugging
     * @param shouldIgnoreErrorLog pass true to prevent the error from logging to Analytics. Defaults to false.
     * @param errorCategory pass the type of Error event to log to Analytics. Defaults to `"system"`.
     * @param userErrorMessage a custom message for the Analytics error event. Empty by default, in which case the localized error message is used.
     * @param onFailureMethod call what you want to do
     */
    fun <T> Result<T>.onFailure(
        tag: String,
        shouldIgnoreErrorLog: Boolean = false,
        errorCategory: String = "system",
        userErrorMessage: String = "",
        onFailureMethod: (Throwable) -> Unit,
    ): Result<T> = also {
        it.exceptionOrNull()?.apply {
            val errorDiagnostic = toOloError()
            // The analytics event is skipped when shouldLogErrorEvent rejects the error, when the
            // caller opts out, or when the failure is a cancelled job. onFailureMethod is called
            // in every case.
            if (shouldLogErrorEvent() && !shouldIgnoreErrorLog && !errorDiagnostic.isJobCancelled()) {
                log.e { "Result Failure (${tag}): ${this.message}" }
                // log to analytics
                PotbellyAnalytics.logErrorEvent(
                    tag,
                    userErrorMessage.ifEmpty { getLocalizedErrorMessage(baseContext) },
                    (message?.ifEmpty { localizedMessage } ?: localizedMessage).orEmpty(),
                    errorCategory,
                    errorDiagnostic.num ?: errorDiagnostic.statusCode,
                    errorDiagnostic.errorMessage?.ifEmpty { errorDiagnostic.message }
                        ?: errorDiagnostic.message,
                )
            }

            onFailureMethod(this)
        }
    }

    /**
     * Returns false when there is no shared cart.
     */
    open fun isCartCatering(): Boolean = sharedBasketViewModel.sharedCart.value?.hasCateringMenu ?: false

    companion object {
        private const val BRAZE_ATTR_LOCATION_SHARING_GRANTED = "location_sharing_granted"

        /**
         * These flags and events live in the companion object, so every ViewModel instance shares
         * them for the life of the process unless something reassigns them.
         */
        var featureModalAlreadyShownOnSession = false
        var hasUpsellModalBeenShowThisSession = false
        var paymentInitializationFailed = false

        val googlePay: SharedFlow<GooglePayEvent> = event()
        val cardScanEvent: SharedFlow<CardScanEvent> = event()
        val saveCredentials: SharedFlow<SaveCredentials> = event()
        val loadCredentials: SharedFlow<Unit> = event()
        val credentialsLoaded: SharedFlow<SaveCredentials> = event()
        val showChooseNewTime: SharedFlow<ShowChooseNewTime> = event()
        val showNoInternetDialog: SharedFlow<NoInternetDialogEvent> = event()
        val reinitializePaymentHandlers: SharedFlow<Unit> = event()

        /**
         * Every event has a replay of one plus one extra buffer slot, and DROP_OLDEST means
         * emitting never suspends. A newer value replaces one not yet consumed, and a collector
         * that subscribes later still receives the latest value.
         */
        fun <T> event(): SharedFlow<T> = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)
    }
}
