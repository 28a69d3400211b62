package com.mobile.potbelly.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.mobile.potbelly.compose.forceupdate.ForceUpdateScreen
import com.mobile.potbelly.compose.resources.PotbellyUITheme
import com.mobile.potbelly.compose.securityjailbreack.RootDetectionUtil
import com.mobile.potbelly.compose.splash.SplashScreen
import com.mobile.potbelly.compose.splash.SplashScreenState
import com.mobile.potbelly.ui.forceupdate.ForceUpdateViewModel
import com.mobile.potbelly.ui.forceupdate.toState
import com.mobile.potbelly.ui.startup.LoadingEffect
import com.mobile.potbelly.ui.startup.StartupViewModel
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import effect.CollectFlowEffect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import timber.log.Timber

class StartupActivity : ComponentActivity() {

    companion object {
        private const val TAG = "StartupActivity"
        /**
         * 15000 ms is 15 s for the effect collection.
         */
        private const val STARTUP_TIMEOUT_MS = 15000L // 15 seconds timeout
        private const val FALLBACK_TIMEOUT_MS = 20000L // Maximum time for fallback timeout handler
    }

    // No-op logging helpers
    private fun logDebug(message: String) { }
    private fun logError(message: String, exception: Exception? = null) { }

    private val viewModel: StartupViewModel by inject()

    // Main handler for timeout
    private val mainHandler = Handler(Looper.getMainLooper())

    // Navigation guard to prevent multiple navigation attempts
    private var navigationGuard = false

    private fun redirectToSecurityScreenIfNeeded(): Boolean {
        if (!RootDetectionUtil.isDeviceRooted()) return false
        Timber.i("Root detected in StartupActivity. Redirecting to SecurityActivity.")
        val securityIntent = Intent(this, SecurityActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        startActivity(securityIntent)
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize analytics
        PotbellyAnalytics.initializeAnalytics(lifecycleScope)
        // The root check comes before the timers, content and effect collection. A redirected
        // activity therefore starts none of them. Analytics are already initialized at this point.
        if (redirectToSecurityScreenIfNeeded()) return
        // Set up fallback timeout handler
        setupFallbackTimeout()
        setContent {
            PotbellyUITheme(
                dynamicColor = false,
            ) {
                enableEdgeToEdge()
                val showForceUpdate by viewModel.showForceUpdate.collectAsState()
                if (showForceUpdate) {
                    /**
                     * Case 1: Force Update Required -->
                     * The showForceUpdate StateFlow emitted true, so the force update screen is
                     * shown and any emitted update URL is opened.
                     */
                    val context = LocalContext.current

                    // Throws IllegalStateException with this message when no ViewModelStoreOwner
                    // is provided.
                    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                    }
                    val koinViewModel: ForceUpdateViewModel = koinViewModel(
                        viewModelStoreOwner = viewModelStoreOwner,
                    )
                    ForceUpdateScreen(state = koinViewModel.toState())
                    CollectFlowEffect(
                        koinViewModel.update,
                        remember(context) {
                            FlowCollector<String> { url ->
                                context.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url),
                                    ),
                                )
                            }
                        },
                    )
                } else {
                    /**
                     * Case 2: No Force Update --->
                     * The normal splash screen is displayed. Once its animation is complete,
                     * viewModel.onSplashComplete() is called.
                     */

                    val splashState = SplashScreenState(
                        onSplashComplete = {
                            logDebug("Splash screen animation completed.")
                            viewModel.onSplashComplete()
                        },
                    )
                    SplashScreen(state = splashState)
                }
            }
        }
        lifecycleScope.launch {
            // withTimeout wraps the whole collection, so the timeout fires 15 s after each start
            // unless the activity has already left. The navigation guard and finishing checks
            // absorb that late call after a normal NavigateToHome.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                try {
                    // Set a timeout to prevent hanging indefinitely
                    withTimeout(STARTUP_TIMEOUT_MS) {
                        logDebug("Starting to collect loading effects from ViewModel.")
                        viewModel.loadingEffect.collect { effect ->
                            logDebug("Received loading effect: $effect")
                            handleLoadingEffect(effect)
                        }
                    }
                } catch (e: TimeoutCancellationException) {
                    handleTimeoutNavigation()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    logError("Unexpected error during startup", e)
                    // Ensure navigation still happens even in case of exceptions
                    handleTimeoutNavigation()
                }
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        logDebug("Activity destroyed")
        // Drops the pending fallback runnable so it does not run after destruction and keeps no
        // reference to this activity.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Navigates at most once. The guard is set before startActivity, so an effect, a timeout and
     * the fallback runnable arriving together cannot start MainActivity twice. If the activity is
     * already finishing or destroyed, nothing happens and the guard stays false.
     */
    private fun safeNavigateToMain(sourceIntent: Intent? = null) {
        if (navigationGuard) {
            logDebug("Navigation already in progress, ignoring duplicate call.")
            return
        }
        if (!isFinishing && !isDestroyed) {
            navigationGuard = true
            logDebug("Proceeding with navigation to MainActivity")
            try {
                // The same intent as MainActivity.newIntent, named by class so this screen builds
                // without MainActivity.
                val mainIntent = Intent().setClassName(this, "com.mobile.potbelly.ui.MainActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Only non-null action and data are copied, so the defaults set above
                // survive. Extras are merged into any extras it already
                // set.
                if (sourceIntent != null) {
                    // Forward the action, data and extras of the launching intent
                    if (sourceIntent.action != null) {
                        mainIntent.action = sourceIntent.action
                    }
                    if (sourceIntent.data != null) {
                        mainIntent.data = sourceIntent.data
                    }
                    val extras = sourceIntent.extras
                    if (extras != null) {
                        mainIntent.putExtras(extras)
                    }
                }
                startActivity(mainIntent)
                // Finishing removes the splash from the back stack after MainActivity starts.
                finish()
                return
            } catch (e: Exception) {
                // On failure the guard is cleared but the activity still finishes, so startup
                // never stays stuck on the splash.
                navigationGuard = false
                finish()
                return
            }
        }
        logDebug("Activity is finishing or destroyed, cannot navigate.")
    }

    /**
     * A second safety net at 20 s, 5 s after the coroutine timeout. It only acts if nothing has
     * navigated yet.
     */
    private fun setupFallbackTimeout() {
        // Set up an additional fallback timeout to ensure navigation always occurs
        mainHandler.postDelayed({
            // If activity is still running after the fallback timeout, force navigation
            if (!isFinishing && !isDestroyed && !navigationGuard) {
                logError("Fallback timeout triggered - forcing navigation")
                handleTimeoutNavigation()
            }
        }, FALLBACK_TIMEOUT_MS)
    }

    private fun handleTimeoutNavigation() {
        // Don't navigate to MainActivity when force update is needed
        if (viewModel.showForceUpdate.value) {
            return
        }
        logError("Timeout detected, forcing navigation to MainActivity")
        safeNavigateToMain(intent)
    }

    /**
     * Handles any side effects from the ViewModel, such as navigation.
     * @param effect The effect from the ViewModel.
     */
    private fun handleLoadingEffect(effect: LoadingEffect) {
        when (effect) {
            is LoadingEffect.OloPayInitialized -> {
                logDebug("OloPay SDK initialized successfully.")
            }

            is LoadingEffect.NavigateToHome -> {
                logDebug("Navigation effect received: NavigateToHome")
                safeNavigateToMain(intent)
            }
            is LoadingEffect.NavigateToForceUpdate -> {
                // No navigation here. The force update screen is driven by the showForceUpdate
                // state in setContent.
                logDebug("Navigation effect received: NavigateToForceUpdate")
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means later navigation forwards the newest launch's action,
        // data and extras, not the first one's.
        setIntent(intent)
    }
}
