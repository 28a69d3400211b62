package com.mobile.potbelly.utils.analytics.dy

import android.app.Application
import com.mobile.potbelly.utils.analytics.PotbellyAmplitudeAnalytics
import com.mobile.potbelly.utils.analytics.dy.utils.DebugLogs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.Variant
import java.util.concurrent.TimeUnit

/**
 * Manager for managing feature flags using Amplitude Experiment.
 *
 * This class handles:
 * - Client initialization with configuration
 * - Flag fetching and updates
 * - User identity management
 * - Variant checking for specific features
 * - Loading state management
 * - Debug logging for development scenarios
 */
class AmplitudeFeatureFlagManager {

  private var application: Application? = null

  /**
   * Loading state for feature flag operations (fetching, updating, refreshing)
   */
  private val _isLoading = MutableStateFlow(false)
  val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

  /**
   * Coroutine scope for DY feature flag operations
   * Uses IO for network operations and SupervisorJob to prevent single failure from canceling all tasks
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  /**
   * Amplitude experiment client for evaluating feature flags
   */
  internal var experimentClient: ExperimentClient? = null

  /**
   * Tracks if the experiment client has been successfully initialized.
   * Used to prevent operations like fetchAndUpdateFlag() when client is not ready.
   */
  private var isClientInitialized = false


  /**
   * Checks if a variant value indicates an enabled state.
   *
   * Accepts various formats commonly used in feature flag systems:
   * - Enabled: "true", "enabled"
   * - Disabled: "false", "disabled"
   *
   * @param variant The variant to check
   * @return true if the variant indicates enabled state
   */
  private fun isVariantEnabled(variant: Variant?): Boolean {
    // Case-insensitive, so "TRUE" or "Enabled" count as on. Only "true" and "enabled" give true; a
    // null variant, a null value or any other string gives false.
    return when (variant?.value?.lowercase()) {
      "true", "enabled" -> true
      "false", "disabled" -> false
      else -> false
    }
  }

  /**
   * Fetches the latest feature flags from Amplitude Experiment API.
   * Uses IO dispatcher for network operations and provides proper loading state management.
   */
  suspend fun fetchAndUpdateFlag() {
    // Calls made before initialization finishes return here without fetching and without touching
    // the loading state.
    if (!isClientInitialized) {
      DebugLogs.d(TAG, "Cannot fetch flags - manager not initialized")
      return
    }
    withContext(Dispatchers.IO) {
      try {
        // Set inside the IO context and reset in finally, so a thrown fetch or an expired wait
        // still clears it.
        _isLoading.value = true
        // Waits at most FETCH_TIMEOUT_MS (10000 ms, ten seconds) on this IO thread. Any exception
        // from the wait is logged below and never reaches the caller.
        experimentClient?.let { client ->
          client.fetch()
            .get(FETCH_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        }
        DebugLogs.d(TAG, "Feature flags fetched successfully")
      } catch (e: Exception) {
        DebugLogs.e(
          TAG,
          "Failed to fetch feature flags, using cached/default values",
          e
        )
      } finally {
        _isLoading.value = false
      }
    }
  }

  /**
   * The guard only turns true inside the launched coroutine, after the client is built. A failed
   * build leaves it false, so a later call may try again.
   */
  fun initialize(application: Application, userId: String? = null) {
    // Prevent multiple initializations
    if (isClientInitialized) {
      DebugLogs.e(
        TAG,
        "DYFeatureFlagManager already initialized"
      )
      return
    }
    this.application = application

    // Runs on the manager's own IO scope, so the caller's lifecycle does not cancel it.
    scope.launch {
      try {
        _isLoading.value = true
        // Configure the client
        val configBuilder: ExperimentConfig.Builder =
          ExperimentConfig.builder().apply {
            // The client uses the same timeout as the wait in fetchAndUpdateFlag.
            fetchTimeoutMillis(FETCH_TIMEOUT_MS)
          }

        // Build the configuration
        val config = configBuilder.build()

        // Initialize the Amplitude Experiment client
        experimentClient =
          Experiment.initialize(
            application,
            PotbellyAmplitudeAnalytics.key,
            config
          )
        // Must be set before updateUser and fetchAndUpdateFlag, because both return early while it
        // is false.
        isClientInitialized = true
        DebugLogs.d(
          TAG,
          "Amplitude Experiment client initialized successfully"
        )

        // updateUser launches its own coroutine that fetches again. Initialization therefore
        // starts two fetches, this one and the next line's.
        updateUser(userId)

        fetchAndUpdateFlag()

      } catch (e: Exception) {
        DebugLogs.e(
          TAG,
          "Failed to initialize Amplitude Experiment",
          e
        )
      } finally {
        // Cleared when this coroutine ends, even though the fetch started by updateUser may still
        // be running.
        _isLoading.value = false
      }
    }
  }

  /**
   * Checks if Dynamic Yields feature is enabled for the current user.
   *
   * @return true if the "dynamic_yields_ui" variant is enabled, false otherwise
   */
  fun isGartaTixEnabled(): Boolean {
    // A null client yields a null variant, which reads as disabled.
    val variant = experimentClient?.variant(EXPERIMENT_FEATURE_FLAG_KEY)
    return isVariantEnabled(variant)
  }

  /**
   * Checks if Card Scanner button is enabled for the current user.
   *
   * @return true if the "android_card_scan_enabled" variant is enabled, false otherwise
   */
  fun isCardScanButtonEnabled(): Boolean {
    val variant = experimentClient?.variant(EXPERIMENT_ANDROID_CARD_SCAN_ENABLED_FEATURE_FLAG_KEY)
    // Logs the raw variant value, which may be null.
    DebugLogs.d(TAG, " flag variant received: ${variant?.value}")
    val enabled = isVariantEnabled(variant)
    return enabled
  }

  /**
   * Checks if Braze Dynamic Content feature is enabled for the current user.
   *
   * @return true if the "braze_dynamic_content" variant is enabled, false otherwise
   */
  fun isBrazeDynamicContentEnabled(): Boolean {
    val variant = experimentClient?.variant(EXPERIMENT_BRAZE_DYNAMIC_CONTENT_FEATURE_FLAG_KEY)
    return isVariantEnabled(variant)
  }

  /**
   * Checks if the location too far tooltip is enabled for the current user.
   *
   * @return true if the "large_handoff_distance_tooltip" variant is enabled, false otherwise
   */
  fun isLocationTooFarTooltipEnabled(): Boolean {
    val variant = experimentClient?.variant(EXPERIMENT_LOCATION_TOO_FAR_TOOLTIP_FEATURE_FLAG_KEY)
    return isVariantEnabled(variant)
  }

  /**
   * Checks if Biometric security feature is enabled for the current user
   * @return true if the "biometrics" variant is enabled, false otherwise
   */
  fun isBiometricsEnabled(): Boolean {
    val variant = experimentClient?.variant(EXPERIMENT_BIOMETRICS_FEATURE_FLAG_KEY)
    return isVariantEnabled(variant)
  }

  /**
   * Checks if Promo in Cart is enabled for the current user
   * @return true if the "enable_promo_in_cart" variant is enabled, false otherwise
   */
  fun isPromoInCartEnabled(): Boolean {
    val variant = experimentClient?.variant(EXPERIMENT_ENABLE_PROMO_IN_CART_FEATURE_FLAG_KEY)
    DebugLogs.d(TAG, " flag variant received: ${variant?.value}")
    val enabled = isVariantEnabled(variant)
    return enabled
  }



  /**
   * Manually refreshes feature flags from Amplitude servers.
   * This can be called when you want to ensure you have the latest flag values.
   */
  suspend fun refresh() {
    fetchAndUpdateFlag()
  }

  /**
   * Sets the user ID for feature flag evaluation.
   * This determines which variant (treatment/control) the user receives.
   *
   * @param userId The unique identifier for the current user
   */
  fun setUserId(userId: String?) {
    // Ignored until initialization has set the client; the id is not kept for later.
    updateUser(userId)
  }

  /**
   * Updates the experiment user with all available information.
   *
   * This method consolidates user identity management and is used during
   * initialization and by [setUserId].
   *
   * The method sets the user in the experiment client and then fetches updated flags.
   *
   * @param userId The unique identifier for the current user (null for non-logged-in users)
   * @param userProperties Optional additional user properties for targeting and segmentation
   */
  fun updateUser(userId: String?, userProperties: Map<String, Any> = emptyMap()) {
    // Calls before initialization are dropped, not queued.
    if (!isClientInitialized) {
      DebugLogs.d(TAG, "Cannot set user - manager not initialized")
      return
    }

    // Returns before the user is applied; the flags reflect the new user only after this
    // coroutine's fetch completes.
    scope.launch {
      try {
        // Create the experiment user with available information
        val experimentUser = ExperimentUser(
          userId = userId, userProperties = userProperties.toMutableMap()
        )

        // Set the user in the experiment client
        experimentClient?.setUser(experimentUser)

        // Fetch updated flags for the new user
        fetchAndUpdateFlag()

        DebugLogs.d(TAG, "User set successfully and flags refreshed")
      } catch (e: Exception) {
        // Errors here are ignored
      }
    }
  }

  /**
   * Key strings must match the flag keys configured in Amplitude Experiment exactly. Any other key
   * yields no variant, which reads as disabled.
   */
  companion object {
    private const val TAG = "AmplitudeFeatureFlagManager"

    /** Timeout for fetching flag data from Amplitude Experiment. */
    private const val FETCH_TIMEOUT_MS = 10000L

    /** Feature flag key used by Amplitude Experiment. */
    private const val EXPERIMENT_FEATURE_FLAG_KEY = "dynamic_yields_ui"

    /** Feature flag key for Card Scanner button in Amplitude Experiment. */
    private const val EXPERIMENT_ANDROID_CARD_SCAN_ENABLED_FEATURE_FLAG_KEY = "android_card_scan_enabled"

    /** Feature flag key for Biometric security in Amplitude Experiment. */
    private const val EXPERIMENT_BIOMETRICS_FEATURE_FLAG_KEY = "biometrics"

    /** Feature flag key for the location too far tooltip in Amplitude Experiment. */
    private const val EXPERIMENT_LOCATION_TOO_FAR_TOOLTIP_FEATURE_FLAG_KEY = "large_handoff_distance_tooltip"

    /** Feature flag key for Braze Dynamic Content in Amplitude Experiment. */
    private const val EXPERIMENT_BRAZE_DYNAMIC_CONTENT_FEATURE_FLAG_KEY = "braze_dynamic_content"

    /** Feature flag key for Promo in Cart in Amplitude Experiment. */
    private const val EXPERIMENT_ENABLE_PROMO_IN_CART_FEATURE_FLAG_KEY = "enable_promo_in_cart"
  }
}
