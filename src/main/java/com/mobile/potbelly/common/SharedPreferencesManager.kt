package com.mobile.potbelly.common

import android.content.Context
import android.content.SharedPreferences
import com.mobile.potbelly.data.network.model.onboarding.SignInResponse
import javax.inject.Inject

/**
 * The older version's stored sign-in tokens. They live in the file and under the keys that the
 * app's LegacySharedPreferences reads, so the app finds what the older screens stored.
 */
class SharedPreferencesManager @Inject constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.$SHARED_PREFS_NAME", Context.MODE_PRIVATE)

    fun getPaytronixToken(): String? = preferences.getString(PAYTRONIX_ACCESS, null)?.ifBlank { null }

    fun getPaytronixCard(): String? = preferences.getString(PAYTRONIX_CARD, null)?.ifBlank { null }

    fun getOloToken(): String? = preferences.getString(OLO_ACCESS, null)?.ifBlank { null }

    /** Keeps the tokens of a successful sign-in. */
    fun saveSignIn(response: SignInResponse) {
        preferences.edit()
            .putString(OLO_ACCESS, response.OloAccessToken.orEmpty())
            .putString(PAYTRONIX_ACCESS, response.PaytronixAccessToken)
            .putString(PAYTRONIX_REFRESH, response.PaytronixRefreshToken)
            .putString(PAYTRONIX_CARD, response.PaytronixCard)
            .apply()
    }

    companion object {
        private const val SHARED_PREFS_NAME = "shared_preferences"
        private const val OLO_ACCESS = "olo_access_token"
        private const val PAYTRONIX_ACCESS = "paytronix_access_token"
        private const val PAYTRONIX_CARD = "paytronix_card"
        private const val PAYTRONIX_REFRESH = "paytronix_refresh_token"
    }
}
