/*
 * Reads those strings from a private preferences file named by the application id plus a fixed
 * suffix, using a Koin-injected Context. Each getter reads afresh, so after clear() every one
 * returns an empty string.
 */
package com.mobile.potbelly.utils.legacy

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LegacySharedPreferencesImpl(
    applicationId: String
) : LegacySharedPreferences, KoinComponent {
    private val context by inject<Context>()

    /**
     * Resolved at construction, so Koin must already provide a Context by then.
     */
    private val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("$applicationId.${SHARED_PREFS_NAME}", Context.MODE_PRIVATE)

    override fun clear() {
        val editor = sharedPrefs.edit()
        editor.clear()
        // commit writes synchronously, so the wipe is on disk when clear returns.
        editor.commit()
    }

    override val oloAccessToken: String
        get() = sharedPrefs.getString(OLO_ACCESS, "") ?: ""

    override val paytronixAccessToken: String
        get() = sharedPrefs.getString(PAYTRONIX_ACCESS, "") ?: ""

    override val paytronixCard: String
        get() = sharedPrefs.getString(PAYTRONIX_CARD, "") ?: ""

    override val paytronixRefreshToken: String
        get() = sharedPrefs.getString(PAYTRONIX_REFRESH, "") ?: ""

    companion object {
        private const val SHARED_PREFS_NAME = "shared_preferences"
        private const val OLO_ACCESS = "olo_access_token"
        private const val PAYTRONIX_ACCESS = "paytronix_access_token"
        private const val PAYTRONIX_CARD = "paytronix_card"
        private const val PAYTRONIX_REFRESH = "paytronix_refresh_token"
    }
}
