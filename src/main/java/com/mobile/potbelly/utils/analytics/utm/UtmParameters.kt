package com.mobile.potbelly.utils.analytics.utm

/**
 * Data class for UTM parameters.
 *
 * **UTM Parameters**:
 * - [utmSource] - Traffic source (e.g., "google", "facebook", "newsletter")
 * - [utmMedium] - Marketing medium (e.g., "cpc", "email", "organic")
 * - [utmCampaign] - Campaign name
 * - [utmContent] - Content variant (e.g., "button_red", "header_text")
 * - [utmTerm] - Paid search terms
 * - [utmId] - Unique identifier for tracking
 *
 * @param utmSource Traffic source
 * @param utmMedium Marketing medium
 * @param utmCampaign Campaign identifier
 * @param utmContent Content variant
 * @param utmTerm Paid search keywords
 * @param utmId Additional tracking identifier
 */
data class UtmParameters(
    val utmSource: String? = null,
    val utmMedium: String? = null,
    val utmCampaign: String? = null,
    val utmContent: String? = null,
    val utmTerm: String? = null,
    val utmId: String? = null
) {
    /**
     * True when no UTM parameter is present.
     */
    val isEmpty: Boolean
        get() = utmSource == null &&
                utmMedium == null &&
                utmCampaign == null &&
                utmContent == null &&
                utmTerm == null &&
                utmId == null

    /**
     * Get properties map for Amplitude tracking.
     *
     * Property names are the plain UTM keys (utm_source, utm_medium, etc.).
     */
    fun toAmplitudeProperties(): Map<String, Any?> {
        // All six keys are always present, and absent values map to null. An empty instance
        // therefore sends six nulls, which is how a clear reaches Amplitude.
        return mapOf(
            "utm_source" to utmSource,
            "utm_medium" to utmMedium,
            "utm_campaign" to utmCampaign,
            "utm_content" to utmContent,
            "utm_term" to utmTerm,
            "utm_id" to utmId
        )
    }

    /**
     * These keys are repeated as literals in toAmplitudeProperties; keep the two in step.
     */
    companion object {
        /**
         * Keys for UTM parameters in deep links.
         */
        const val KEY_UTM_SOURCE = "utm_source"
        const val KEY_UTM_MEDIUM = "utm_medium"
        const val KEY_UTM_CAMPAIGN = "utm_campaign"
        const val KEY_UTM_CONTENT = "utm_content"
        const val KEY_UTM_TERM = "utm_term"
        const val KEY_UTM_ID = "utm_id"

        /**
         * Create empty UtmParameters instance.
         */
        fun empty(): UtmParameters = UtmParameters()
    }
}
