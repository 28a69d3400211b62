package com.mobile.potbelly.common

import com.mobile.potbelly.utils.legacy.LegacySharedPreferences
import javax.inject.Inject

/**
 * The older version's stored sign-in values, read from the same store the app keeps for them
 * (LegacySharedPreferences). Blank values read as null.
 */
class SharedPreferencesManager @Inject constructor(
    private val preferences: LegacySharedPreferences
) {
    fun getPaytronixToken(): String? = preferences.paytronixAccessToken.ifBlank { null }

    fun getPaytronixCard(): String? = preferences.paytronixCard.ifBlank { null }

    fun getOloToken(): String? = preferences.oloAccessToken.ifBlank { null }
}
