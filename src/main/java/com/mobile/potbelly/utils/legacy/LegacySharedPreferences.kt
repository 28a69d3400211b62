/*
 * Exposes four stored credential strings read-only and a call that erases them.
 */
package com.mobile.potbelly.utils.legacy

interface LegacySharedPreferences {
    val oloAccessToken: String
    val paytronixAccessToken: String
    val paytronixCard: String
    val paytronixRefreshToken: String

    fun clear()
}
