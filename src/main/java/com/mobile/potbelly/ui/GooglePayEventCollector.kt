/*
 * Turns each Google Pay request from the shared event flow into a showing of the payment sheet
 * held by the activity's view model. The event's result callback is installed first. The sheet is
 * shown only when the launcher reports ready and the activity is neither finishing nor destroyed,
 * with the amount sent as whole cents. Each outcome leaves a Sentry breadcrumb. A failure also
 * records the current network quality and sets the shared paymentInitializationFailed flag, which
 * PaymentReinitCompleteCallback clears after a later successful reinit.
 */
package com.mobile.potbelly.ui

import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Presents the Google Pay sheet for each [GooglePayEvent].
 *
 * What it does:
 * - Sets the result callback and calls [com.selnonex.olopay.googlepay.GooglePayLauncher.present]
 *   when the launcher is ready; records a Sentry breadcrumb for the outcome.
 *
 * Where it is used:
 * - [MainActivity.googlePaySetup] via [BaseViewModel.googlePay].
 */
internal class GooglePayEventCollector(
    private val activity: MainActivity
) : FlowCollector<GooglePayEvent> {
    /**
     * Runs once for each emitted event. When the view model holds no launcher, or the launcher is
     * not ready, the event is dropped without any breadcrumb or flag change.
     */
    override suspend fun emit(value: GooglePayEvent) {
        // Installed before the readiness check, so the launcher keeps this event's callback even
        // when the sheet is not shown.
        activity.activityViewModel.getGooglePayLauncher()?.setResultCallback(value.resultCallback)

        activity.activityViewModel.getGooglePayLauncher()?.let { googlePayLauncher ->
            if (googlePayLauncher.isReady && !activity.isFinishing && !activity.isDestroyed) {
                // Example: amount 12.5 gives 1250. roundToInt rounds to the nearest cent.
                try {
                    activity.activityViewModel.getGooglePayLauncher()?.present(
                        amount = (value.amount * 100).roundToInt(),
                        status = value.status
                    )
                    // Reached only if present returned without throwing. It records that the sheet
                    // was requested, not what the user chose.
                    val breadcrumb = Breadcrumb().apply {
                        category = "present_google_pay"
                        message = "Google pay initialized successfully, presenting launcher"
                        level = SentryLevel.INFO
                    }
                    Sentry.addBreadcrumb(breadcrumb)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to present Google Pay")
                    // Quality may be null; then only category, message and level are recorded.
                    val quality = activity.networkMonitor.getNetworkQuality()
                    val breadcrumb = Breadcrumb().apply {
                        category = "present_google_pay"
                        message = "Failed to present Google Pay"
                        level = SentryLevel.INFO
                        quality?.let { q ->
                            setData("download_kbps", q.downlinkKbps.toString())
                            setData("upload_kbps", q.uplinkKbps.toString())
                            setData("network_validated", q.isValidated.toString())
                            q.signalStrength?.let { rssi -> setData("signal_strength_dbm", rssi.toString()) }
                        }
                    }
                    Sentry.addBreadcrumb(breadcrumb)
                    // Shared static state, so other screens reading BaseViewModel see Google Pay
                    // as failed until a reinit completes.
                    BaseViewModel.paymentInitializationFailed = true
                }
            }
        }
    }

}
