package com.mobile.potbelly.utils.crashlytics

/**
 * Utility for validating Amplitude session IDs
 */
object AmplitudeSessionIdProvider {

    private const val TAG = "AmplitudeSessionId"

    /**
     * Validate a session ID string
     * @param sessionId The session ID to validate, can be null
     * @return The session ID if valid, null otherwise
     */
    fun validateSessionId(sessionId: String?): String? {
        return try {
            if (sessionId.isNullOrBlank()) {
                null
            } else {
                // Try to parse as Long to validate it's a valid session ID
                val numericValue = sessionId.toLongOrNull()
                // Only a positive whole number within Long range passes, such as "1700000000000".
                // "0", "-5", " 12" and "abc" all give null.
                if (numericValue != null && numericValue > 0) {
                    sessionId
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
