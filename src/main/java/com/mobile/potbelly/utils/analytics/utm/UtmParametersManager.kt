package com.mobile.potbelly.utils.analytics.utm

import android.net.Uri
import com.mobile.potbelly.utils.analytics.PotbellyAmplitudeAnalytics
import timber.log.Timber

/**
 * Manages UTM parameters for user attribution tracking.
 *
 * Parameters are not stored locally; they are synced directly with Amplitude.
 *
 * **Data Flow**:
 * ```
 * Deep Link → processDeepLink() → Update UTM params → Sync to Amplitude
 * ```
 */
class UtmParametersManager {

    /**
     * Extract UTM parameters from a URI.
     *
     * @param uri The deep link URI containing UTM parameters
     * @return UtmParameters instance with extracted values
     */
    private fun extractUtmParameters(uri: Uri): UtmParameters {
        // getQueryParameter returns null for a missing key. A key with a blank value is non-null
        // and so counts as present for isEmpty.
        return UtmParameters(
            utmSource = uri.getQueryParameter(UtmParameters.KEY_UTM_SOURCE),
            utmMedium = uri.getQueryParameter(UtmParameters.KEY_UTM_MEDIUM),
            utmCampaign = uri.getQueryParameter(UtmParameters.KEY_UTM_CAMPAIGN),
            utmContent = uri.getQueryParameter(UtmParameters.KEY_UTM_CONTENT),
            utmTerm = uri.getQueryParameter(UtmParameters.KEY_UTM_TERM),
            utmId = uri.getQueryParameter(UtmParameters.KEY_UTM_ID)
        )
    }

    /**
     * Sync UTM parameters to Amplitude.
     */
    private fun syncWithAmplitude(utm: UtmParameters) {
        // Exceptions from Amplitude are logged and swallowed, so deep-link handling never throws
        // from here.
        try {
            val utmProperties = utm.toAmplitudeProperties()
            PotbellyAmplitudeAnalytics.identifyWithUtmParameters(utmProperties)
        } catch (e: Exception) {
            Timber.e(e, "UTM: Error syncing with Amplitude")
        }
    }

    /**
     * Update UTM parameters.
     *
     * Each call represents the current UTM state (including clearing).
     *
     * @param utm UtmParameters instance with new values
     */
    private fun updateUtmParameters(utm: UtmParameters) {
        try {
            syncWithAmplitude(utm)
        } catch (e: Exception) {
            Timber.e(e, "UTM: Error updating parameters")
        }
    }

    /**
     * Clear UTM parameters by sending an empty state to Amplitude.
     */
    fun clearUtmParameters() {
        updateUtmParameters(UtmParameters.empty())
    }

    /**
     * Process deep link for UTM parameters.
     *
     * Clears UTM when the deep link has none, otherwise updates them.
     *
     * @param uri The deep link URI
     */
    fun processDeepLink(uri : Uri?) {
      // A null URI leaves the UTM state already in Amplitude unchanged. A URI with no UTM keys
      // clears it instead.
      if(uri == null) return

        val utm = extractUtmParameters(uri)
        // A link without UTM keys drops earlier attribution rather than keeping it.
        if (utm.isEmpty) {
            clearUtmParameters()
            return
        }
        // This replaces the whole set: keys missing from this link are sent as null, so one new
        // parameter wipes the other five.
        updateUtmParameters(utm)
    }
}
