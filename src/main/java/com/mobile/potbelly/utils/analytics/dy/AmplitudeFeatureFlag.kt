package com.mobile.potbelly.utils.analytics.dy

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Singleton object for accessing Amplitude feature flags throughout the app.
 *
 * This object provides a convenient way to:
 * - Initialize the feature flag system with Koin dependency injection
 * - Check feature flag states ([isGartaTixEnabled], [isCardScanButtonEnabled])
 * - Refresh flags from Amplitude Experiment API
 *
 */
object AmplitudeFeatureFlag : KoinComponent {
  /**
   * Resolved through Koin on first use, so Koin must be started before any member of this object
   * is called.
   */
  private val manager: AmplitudeFeatureFlagManager by lazy {
    inject<AmplitudeFeatureFlagManager>().value
  }

  /**
   * Returns at once; the client is built asynchronously, and flag checks answer false until that
   * finishes.
   */
  fun initialize(application: Application, userId: String? = null) {
    manager.initialize(application, userId)
  }
  suspend fun refresh(){
    manager.refresh()
  }
  /**
   * Each check is read from the manager's current state and is false before initialization.
   */
  fun isGartaTixEnabled(): Boolean {
    return manager.isGartaTixEnabled()
  }
  fun isCardScanButtonEnabled(): Boolean {
    return manager.isCardScanButtonEnabled()
  }
  fun isBrazeDynamicContentEnabled(): Boolean {
    return manager.isBrazeDynamicContentEnabled()
  }
  fun isLocationTooFarTooltipEnabled(): Boolean {
    return manager.isLocationTooFarTooltipEnabled()
  }
  fun isBiometricsEnabled(): Boolean {
    return manager.isBiometricsEnabled()
  }
  fun isPromoInCartEnabled(): Boolean {
    return manager.isPromoInCartEnabled()
  }
}
