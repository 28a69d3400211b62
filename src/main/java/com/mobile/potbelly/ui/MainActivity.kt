/*
 * Hosts the Compose app and wires the app-wide event flows to platform work: Google Pay, card
 * scanning, saved credentials, dialogs and status-bar styling. onCreate runs in a fixed order. It
 * first checks for a rooted device, then takes the launch deep link and starts analytics, feature
 * flags and the flow collectors. Payment handlers must be set up before the activity reaches
 * STARTED, and setContent comes last. Deep links from launch or onNewIntent first pass FlyBuy
 * notification handling, then Braze or FlyBuy parsing, and then go to the nav controller or wait
 * as a pending intent until the nav host composes. Card scanning keeps one callback that every
 * exit path clears.
 */
package com.mobile.potbelly.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.google.android.gms.wallet.PaymentCardRecognitionIntentRequest
import com.google.android.gms.wallet.PaymentCardRecognitionResult
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.securityjailbreack.RootDetectionUtil
import com.mobile.potbelly.domain.utils.network.NetworkMonitor
import com.mobile.potbelly.ui.app.NavigationWrapper
import com.mobile.potbelly.ui.app.PotbellyApp
import com.mobile.potbelly.ui.authentication.CredentialsViewModel
import com.mobile.potbelly.ui.checkout.olopay.OloPayStateHolder
import com.mobile.potbelly.ui.order.tracking.NotificationEventData
import com.mobile.potbelly.utils.analytics.PotbellyAmplitudeAnalytics
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.AmplitudeFeatureFlag
import com.mobile.potbelly.utils.analytics.utm.UtmParametersManager
import com.mobile.potbelly.utils.crashlytics.AmplitudeSessionIdProvider
import com.mobile.potbelly.utils.crashlytics.CrashlyticsSessionManager
import com.mobile.potbelly.utils.window.createDevicePostureFlow
import com.selnonex.olopay.googlepay.GooglePayConfig
import com.selnonex.olopay.googlepay.GooglePayLauncher
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.FlyBuyLinks
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.pickup.PickupManager
import buildconfig.BuildConfigProvider
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

private const val GOOGLE_PAY_COMPANY_NAME = "Example Eatery"

/**
 * The value under [key] in a notification's data, or "" when it has none.
 */
private fun Map<String, String>.getStringOrEmpty(key: String): String = this[key] ?: ""

class MainActivity : FragmentActivity() {
    /**
     * Non-null only when registration happened before STARTED. onCardScanClicked and present treat
     * null as "card scan unavailable".
     */
    var cardRecognitionLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Receives the scanned card number for the single scan in progress. It is reset to null after
     * a result and on every failure path, so a later result never reaches an older request's
     * callback.
     */
    private var callback: ((String) -> Unit)? = null
    /**
     * Set from inside composition. While it is still null, processDeepLink parks the intent in
     * pendingDeepLinkIntent instead of navigating.
     */
    private var navController: NavHostController? = null
    /**
     * Drained by the LaunchedEffect in onCreate once a nav controller exists.
     */
    private var pendingDeepLinkIntent: Intent? = null
    /**
     * The URI being applied. handleDeepLink compares string forms against it to skip a repeat, and
     * a null value compares as the text "null", which matches no real link.
     */
    private var deepLinkData: Uri? = null

    internal val activityViewModel by viewModel<MainActivityViewModel>()
    /**
     * Built with the activity itself and used by LoadCredentialsCollector and
     * SaveCredentialsCollector.
     */
    internal val credentialViewModel = CredentialsViewModel(this)
    internal val buildConfigProvider by inject<BuildConfigProvider>()
    internal val networkMonitor by inject<NetworkMonitor>()
    /**
     * Null until the first onResume, so that first resume only records the id and never clears UTM
     * data.
     */
    private var lastSessionId: Long? = null

    private val utmParametersManager by inject<UtmParametersManager>()


    private val devicePostureFlow = createDevicePostureFlow()
    /**
     * Lazy, so activityViewModel is first read during composition, after onCreate has started.
     */
    private val mainWindowControls by lazy { MainWindowControlsImplementation(activityViewModel) }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A rooted device gets SecurityActivity and this instance finishes, so no analytics,
        // collectors or content are set up.
        if (redirectToSecurityScreenIfNeeded()) return
        // The launch URI is removed from the intent here. Later, handleDeepLink sees
        // intent.dataString as null and can only use this deferred value, which prevents the same
        // link from being applied twice.
        val deferredDeepLink = takeDeferredDeepLink()
        trackDeeplinkIfPresent(deferredDeepLink)
        initializeAnalytics()
        initializeFeatureFlags()
        addListeners()
        // Must stay inside onCreate: initializeScanFeature registers an activity-result launcher,
        // which is refused once the lifecycle is STARTED.
        initializePaymentHandlers()
        updateFlyBuyPermissions()
        setContent {
            PotbellyUITheme(dynamicColor = false) {
                enableEdgeToEdge()
                val devicePosture by devicePostureFlow.collectAsState()
                val windowWidthSizeClass = calculateWindowSizeClass(this).widthSizeClass
                // The lambda reruns on recomposition and stores the current controller each time,
                // so deep links always target the live nav host.
                NavigationWrapper(windowWidthSizeClass, devicePosture) { navHostController, bottomBar ->
                    navController = navHostController

                    // Handle any pending deep link when navigation is ready
                    LaunchedEffect(this@MainActivity, navHostController) {
                        pendingDeepLinkIntent?.let { intent ->
                            if (!isFinishing && !isDestroyed && navHostController != null) {
                                try {
                                    navHostController.handleDeepLink(intent)
                                    pendingDeepLinkIntent = null
                                    deepLinkData = null
                                } catch (e: Exception) {
                                    Timber.e(e, "Failed to handle pending deep link")
                                    // Don't crash the app, just log the error
                                    pendingDeepLinkIntent = null
                                    deepLinkData = null
                                }
                            }
                        }
                    }

                    val appState = activityViewModel.toState()
                    PotbellyApp(
                        windowWidthSizeClass,
                        devicePosture,
                        appState,
                        mainWindowControls,
                        navHostController,
                        false,
                        bottomBar
                    )
                }
            }
        }
        // Runs after setContent. If composition has not yet stored navController, the launch link
        // becomes pending and the LaunchedEffect applies it.
        handleIntent(intent, deferredDeepLink)
    }

    /**
     * Does nothing without a launch link. Otherwise it records the URI, the payment state's class
     * name, the network type and, when available, link quality.
     */
    private fun trackDeeplinkIfPresent(deferredDeepLink: Uri?) {
        deferredDeepLink?.let {
            val quality = networkMonitor.getNetworkQuality()
            val breadcrumb = Breadcrumb().apply {
                category = "navigation"
                message = "Deep link handled"
                level = SentryLevel.INFO
                setData("uri", deferredDeepLink.toString())
                setData("olopay_state", OloPayStateHolder.oloPayState.value.javaClass.simpleName)
                setData("network_type", networkMonitor.getNetworkState())

                quality?.let { q ->
                    setData("download_kbps", q.downlinkKbps.toString())
                    setData("upload_kbps", q.uplinkKbps.toString())
                    setData("network_validated", q.isValidated.toString())
                    q.signalStrength?.let { rssi -> setData("signal_strength_dbm", rssi.toString()) }
                }
            }
            Sentry.addBreadcrumb(breadcrumb)
        }
    }

    // Clear utm parameters when session is changed
    private fun checkSessionAndClearUtmIfNeeded() {
        val currentSessionId = PotbellyAmplitudeAnalytics.sessionId
        val lastId = lastSessionId
        // Example: lastSessionId 100 and current id 200 clear the stored UTM values; 200 and 200
        // keep them.
        if (lastId != null && currentSessionId != lastId) {
            utmParametersManager.clearUtmParameters()
        }
        lastSessionId = currentSessionId
    }

    /**
     * Drops references that point at this activity. The launcher lives in the view model, which
     * can outlive the activity, so clearing it lets the next instance's googlePaySetup build a new
     * launcher bound to itself.
     */
    override fun onDestroy() {
        super.onDestroy()
        navController = null
        activityViewModel.setGooglePayLauncher(null)
        cardRecognitionLauncher = null
        callback = null
        pendingDeepLinkIntent = null
        deepLinkData = null
    }

    private fun initializeFeatureFlags() {
        try {
            // Uses the card id held by the view model as the user id. Any exception becomes an
            // analytics error event instead of a crash.
            AmplitudeFeatureFlag.initialize(
                application = application,
                userId = activityViewModel.getPaytronixCard()
            )
        } catch (e: Exception) {
            logFeatureFlagError(e)
        }
    }


    /**
     * Google Pay first, then card scanning; both must run during onCreate.
     */
    private fun initializePaymentHandlers() {
        googlePaySetup()
        initializeScanFeature()
    }

    private fun updateFlyBuyPermissions() {
        try {
            // Tells the FlyBuy pickup and notify managers that permissions may have changed; any
            // error is only logged.
            val pickupManager = PickupManager.getInstance()
            pickupManager.onPermissionChanged()

            val notifyManager = NotifyManager.getInstance()
            notifyManager.onPermissionChanged()
        } catch (e: Exception) {
            Timber.e(e, "Failed to update FlyBuy permissions")
            // Don't crash the app, just log the error
        }
    }

    /**
     * The response body falls back from message to localizedMessage to an empty string.
     */
    private fun logFeatureFlagError(exception: Exception, errorType: String = "FeatureFlagInitializationError") {
        PotbellyAnalytics.logErrorEvent(
            errorType = errorType,
            userErrorMessage = "Error: ${exception.message}",
            responseBody = exception.message ?: exception.localizedMessage ?: ""
        )
    }

    /**
     * Each observer collects a shared flow in lifecycleScope until the activity is destroyed. The
     * ones that touch the UI run on Main, the rest on IO.
     */
    private fun addListeners() {
        observeCredentialActions()
        observeTimePickerState()
        observeNoInternetDialog()
        observePaymentReinitialization()
        observeTopBarStyle()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // No deferred link is passed, so handleIntent clears UTM values and reads the link from
        // this intent's data.
        handleIntent(intent)
    }

    private fun initializeAnalytics() {
        PotbellyAnalytics.initializeAnalytics(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Token refresh and basket validation are requested on every return to the foreground.
        activityViewModel.refreshToken()
        activityViewModel.validateBasketInformation()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A failed flag refresh ends the coroutine, so the Crashlytics session sync is
                // skipped for this resume.
                AmplitudeFeatureFlag.refresh()
            } catch (_: Exception) {
                return@launch
            }

            try {
                performSessionSync()
            } catch (_: Exception) {
                // Ignored
            }
        }

        // Runs on the main thread right away and does not wait for the background refresh above.
        checkSessionAndClearUtmIfNeeded()
    }

    /**
     * Returns true when the activity has been redirected and is finishing; the caller must then
     * stop.
     */
    private fun redirectToSecurityScreenIfNeeded(): Boolean {
        if (!RootDetectionUtil.isDeviceRooted()) return false

        Timber.w("Root detected in MainActivity. Redirecting to SecurityActivity.")
        Intent(this, SecurityActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(this)
        }
        finish()
        return true
    }

    /**
     * Returns the launch URI, or null, and blanks it on the intent.
     */
    private fun takeDeferredDeepLink(): Uri? = intent.getData().also {
        intent.setData(null)
    }

    /**
     * Tries the Braze render form first and then the FlyBuy form. When both return null, the link
     * is used unchanged.
     */
    private fun getParsedUri(deferredDeepLink: Uri): Uri {
        return tryParseBrazeRenderLink(deferredDeepLink)
            ?: tryParseFlyBuyLink(deferredDeepLink)
            ?: deferredDeepLink
    }

    private fun googlePaySetup() {
        // An existing launcher means setup already ran, so neither a second launcher nor a second
        // Google Pay collector is started.
        if (activityViewModel.getGooglePayLauncher() != null) return
        try {
            val googlePayConfig = GooglePayConfig(
                environment = buildConfigProvider.googlePayEnvironment,
                merchantName = "Sample Eatery"
            )
            activityViewModel.setGooglePayLauncher(GooglePayLauncher(
                context = this,
                config = googlePayConfig
            ))
            val quality = networkMonitor.getNetworkQuality()
            val breadcrumb = Breadcrumb().apply {
                category = "payment_initialization"
                message = "GooglePayLauncher created successfully"
                level = SentryLevel.INFO
                setData("olopay_state", OloPayStateHolder.oloPayState.value.javaClass.simpleName)
                setData("network_type", networkMonitor.getNetworkState())

                quality?.let { q ->
                    setData("download_kbps", q.downlinkKbps.toString())
                    setData("upload_kbps", q.uplinkKbps.toString())
                    setData("network_validated", q.isValidated.toString())
                    q.signalStrength?.let { rssi -> setData("signal_strength_dbm", rssi.toString()) }
                }
            }
            Sentry.addBreadcrumb(breadcrumb)
            // Started only after the launcher is stored, so events collected here find it through
            // the view model.
            lifecycleScope.launch(Dispatchers.IO) {
                BaseViewModel.googlePay.collect(GooglePayEventCollector(this@MainActivity))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize Google Pay")
            // Set a flag to indicate Google Pay is unavailable
            BaseViewModel.paymentInitializationFailed = true
        }
    }

    private fun initializeScanFeature() {
        try {
            // The result launcher can only be registered before the activity is started
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                // Returning here also skips starting the card-scan collector, so scan requests
                // never reach onCardScanClicked for this instance.
                cardRecognitionLauncher = null
                return
            }

            cardRecognitionLauncher = registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result ->
                onCardScanResult(result)
            }
            // Runs on Main because onCardScanClicked reads lifecycle and window state and launches
            // the scan sheet.
            lifecycleScope.launch(Dispatchers.Main) {
                BaseViewModel.cardScanEvent.collect(CardScanEventCollector(this@MainActivity))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to initialize CardScan")
            cardRecognitionLauncher = null
            callback = null
        }
    }

    /**
     * The card number reaches the callback only for RESULT_OK with data and a parsed result.
     * Cancellation just drops the callback. The finally block clears it in every case.
     */
    private fun onCardScanResult(result: ActivityResult) {
        try {
            val data: Intent? = result.data
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                val cardRecognitionResult: PaymentCardRecognitionResult? =
                    PaymentCardRecognitionResult.getFromIntent(data)
                cardRecognitionResult?.let {
                    callback?.invoke(it.pan)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to process card scan result")
        } finally {
            callback = null
        }
    }

    private fun observeCredentialActions() {
        // Load and save requests are collected separately on IO, so a slow save does not hold up a
        // load.
        lifecycleScope.launch(Dispatchers.IO) {
            BaseViewModel.loadCredentials.collect(LoadCredentialsCollector(this@MainActivity))
        }
        lifecycleScope.launch(Dispatchers.IO) {
            BaseViewModel.saveCredentials.collect(SaveCredentialsCollector(this@MainActivity))
        }
    }

    private fun observeTimePickerState() {
        lifecycleScope.launch(Dispatchers.Main) {
            BaseViewModel.showChooseNewTime.collect(TimePickerCollector(this@MainActivity))
        }
    }

    private fun observeNoInternetDialog() {
        lifecycleScope.launch(Dispatchers.Main) {
            BaseViewModel.showNoInternetDialog.collect(NoInternetDialogCollector(this@MainActivity))
        }
    }

    private fun observePaymentReinitialization() {
        lifecycleScope.launch(Dispatchers.IO) {
            BaseViewModel.reinitializePaymentHandlers.collect(PaymentReinitCollector(this@MainActivity))
        }
    }

    private fun observeTopBarStyle() {
        lifecycleScope.launch(Dispatchers.Main) {
            activityViewModel.topBarStyle.collect(TopBarStyleCollector(this@MainActivity))
        }
    }

    private fun handleIntent(
        activityIntent: Intent?,
        deferredDeepLink: Uri? = null
    ) {
        // A null intent does nothing. A launch link is fed to the UTM manager; every other call
        // clears stored UTM values.
        activityIntent?.let { intent ->
            if (deferredDeepLink != null) processUtmParameters(deferredDeepLink)
            else utmParametersManager.clearUtmParameters()

            // Handle FlyBuy notification BEFORE deep link processing to extract metadata
            val messageData = try {
                FlyBuyCore.handleNotification(intent)
            } catch (e: Exception) {
                Timber.e(e, "Failed to handle FlyBuy notification")
                null
            }

            // When FlyBuy recognizes a notification, only its metadata is recorded. return@let
            // skips setIntent and deep-link handling for this intent.
            if (messageData != null) {
                try {
                    // Falls back to an empty bundle, so missing extras read as empty strings
                    // below.
                    val extras = intent.extras?.let { it } ?: android.os.Bundle()
                    // A source of "FlyBuy" in any letter case is stored as "flybuy"; other values
                    // pass through unchanged.
                    val type = extras.getString("message_source") ?: ""
                    val title = messageData.getStringOrEmpty("message_title")
                    val body = messageData.getStringOrEmpty("message_body")
                    val campaignName = messageData.getStringOrEmpty("campaign_name")
                    
                    // Normalize the FlyBuy source name
                    val source = if (type.equals("flybuy", ignoreCase = true)) "flybuy" else type
                    
                    // Extract deep link from the intent extras if available
                    val deepLink = extras.getString("extra_notify_deep_link_url") ?: ""

                    val notificationData = NotificationEventData(
                        source = source,
                        title = title,
                        body = body,
                        campaignName = campaignName,
                        deeplink = deepLink
                    )

                    // Stored on the view model before the open event is logged.
                    activityViewModel.updateNotificationMetadata(notificationData)

                    // Log FlyBuy notification open event
                    PotbellyAnalytics.logMessageOpen(
                        messageSource = notificationData.source,
                        messageTitle = notificationData.title,
                        messageBody = notificationData.body,
                        campaignName = notificationData.campaignName,
                        messageURL = notificationData.deeplink,
                        destination = notificationData.getEventDestination()
                    )
                } catch (e: Exception) {
                    Timber.e(e, "Failed to process FlyBuy notification metadata")
                }
                return@let
            }

            // Makes getIntent return the latest intent before its link is applied.
            setIntent(intent)
            handleDeepLink(intent, deferredDeepLink)
        }
    }

    private fun handleDeepLink(intent: Intent?, deferredDeepLink: Uri? = null) {
        val uri = when {
            // Example: with deepLinkData null, any deferred link differs from "null" and is
            // parsed. If the same deferred link is still pending, the intent branch is checked
            // next, but its data was blanked at launch, so the else branch returns.
            deferredDeepLink != null && deepLinkData.toString() != deferredDeepLink.toString() ->
                getParsedUri(deferredDeepLink)
            intent?.dataString != null && deepLinkData.toString() != intent.data.toString() ->
                getParsedUri(intent.data!!)
            else -> return
        }
        // uri is never null here; every branch either yields a URI or returns.
        processDeepLink(intent, uri)
    }


    // FlyBuy deep link parsing
    private fun tryParseFlyBuyLink(uri: Uri): Uri? {
        return try {
            // Any parse error is logged and gives null, so getParsedUri falls back to the raw URI.
            Uri.parse(FlyBuyLinks.parse(uri.toString()).getUrl())
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse FlyBuy deep link")
            null
        }
    }

    // Braze deep link parsing
    private fun tryParseBrazeRenderLink(uri: Uri): Uri? {
        return try {
            if (uri.scheme == "render") {
                val routeParts =
                    uri.path?.let { "/$it" }?.split("/", limit = 2)
                if (routeParts != null && routeParts.isEmpty()) return null
                val lastPart = routeParts?.let { if (it.size > 1) it.lastOrNull() ?: "" else "" }
                // lastPart keeps the path's leading slash: render://content/perks becomes
                // shopapp://perks, the app scheme the navigation graph's links use.
                val appUri = "shopapp:/$lastPart"
                val result = uri.query?.let {
                    "$appUri?${uri.query}".toUri()
                } ?: appUri.toUri()
                result
            } else null
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Applies a deep link URI to navigation.
     *
     * - Updates the `deepLinkData` reference to track the latest deep link.
     * - Sets the new URI in the provided [intent], if available.
     * - Forwards the intent to the [navController] to handle navigation, or keeps it
     *   as a pending deep link while navigation is not ready yet.
     *
     * Nothing happens while the activity is finishing or destroyed.
     *
     * @param intent The original [Intent] containing the deep link data.
     * @param uri The parsed deep link URI.
     */
    private fun processDeepLink(intent: Intent?, uri: Uri?) {
        if (isFinishing || isDestroyed) return
        // Recorded before navigation, so a repeat of the same link while it waits as pending is
        // skipped by handleDeepLink. It is cleared after handling, so the same link can be opened
        // again later.
        deepLinkData = uri
        // Writes the parsed URI into the intent because the nav controller reads the link from
        // intent data.
        intent?.data = uri
        navController?.let {
            try {
                it.handleDeepLink(intent)
                deepLinkData = null
                pendingDeepLinkIntent = null
            } catch (e: Exception) {
                deepLinkData = null
                pendingDeepLinkIntent = null
            }
        } ?: run {
            // The intent is kept for the LaunchedEffect in onCreate, which retries it once the nav
            // host exists.
            pendingDeepLinkIntent = intent
        }
    }

    /**
     * Process UTM parameters from deep links
     */
    private fun processUtmParameters(uri: Uri) {
        try {
            // Errors are only logged, so a bad UTM link never blocks navigation.
            utmParametersManager.processDeepLink(uri)
        } catch (e: Exception) {
            Timber.e(e, "UTM: Error processing UTM parameters")
        }
    }

    /**
     * Called from onResume on the IO dispatcher, after the feature-flag refresh succeeds.
     */
    private fun performSessionSync() {
        try {
            // Convert Long sessionId from Amplitude to String for session manager
            val amplitudeSessionId = PotbellyAmplitudeAnalytics.sessionId.toString()
            syncSessionWithCrashlytics(amplitudeSessionId)
        } catch (e: Exception) {
            // Session sync failures are ignored
        }
    }

    private fun syncSessionWithCrashlytics(sessionId: String?) {
        // A blank id, or one that AmplitudeSessionIdProvider rejects by returning null, leaves the
        // Crashlytics session unchanged.
        if (!sessionId.isNullOrBlank()) {
            val validSession = AmplitudeSessionIdProvider.validateSessionId(sessionId)
            if (validSession != null) {
                CrashlyticsSessionManager.setSessionId(validSession)
            }
        }
    }

    fun onCardScanClicked(event: CardScanEvent) {
        // Stored before the checks, and every rejected or failed path resets it to null.
        callback = event.callback
        // Needs a started, live activity with a window and a registered launcher; otherwise the
        // request is dropped.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !isFinishing && !isDestroyed && window != null && cardRecognitionLauncher != null) {
            try {
                present()
            } catch (e: Exception) {
                Timber.e(e, "Failed to present card scan sheet")
                callback = null
            }
        } else {
            callback = null
        }
    }

    fun present() {
        if (isFinishing || isDestroyed || window == null) {
            callback = null
            return
        }
        try {
            val paymentsClient = createPaymentsClient(this)
            // Asynchronous. The success listener launches the scan sheet and the result arrives
            // later in onCardScanResult. The listeners check the activity state again because the
            // task can finish after the activity has gone.
            paymentsClient
                .getPaymentCardRecognitionIntent(PaymentCardRecognitionIntentRequest.getDefaultInstance())
                .addOnSuccessListener { response ->
                    if (!isFinishing && !isDestroyed && cardRecognitionLauncher != null) {
                        try {
                            val intentSender = response.paymentCardRecognitionPendingIntent.intentSender
                            val request = IntentSenderRequest.Builder(intentSender).build()
                            cardRecognitionLauncher?.launch(request)
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to launch card scan intent")
                            callback = null
                        }
                    } else {
                        callback = null
                    }
                }
                .addOnFailureListener { e ->
                    Timber.e(e, "CardScan - Payment card recognition not available")
                    callback = null
                }
        } catch (e: Exception) {
            Timber.e(e, "CardScan - Exception during present")
            callback = null
        }
    }

    /**
     * Always uses the production wallet environment, whereas the Google Pay launcher takes its
     * environment from buildConfigProvider.
     */
    fun createPaymentsClient(activity: Activity): PaymentsClient {
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()
        return Wallet.getPaymentsClient(activity, walletOptions)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task and
            // removes the activities that were there.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            return intent
        }
    }
}
