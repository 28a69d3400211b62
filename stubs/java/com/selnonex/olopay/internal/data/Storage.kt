// Stand-in for the payment SDK's key storage (the SDK is not served): the publishable key cached
// per environment in shared preferences.
package com.selnonex.olopay.internal.data

import android.content.Context
import com.selnonex.olopay.data.OloPayEnvironment

internal class Storage(context: Context) {
    private val prefs = context.getSharedPreferences("olopay_storage", Context.MODE_PRIVATE)

    fun getPublishableKey(environment: OloPayEnvironment): String? =
        prefs.getString("publishable_key_${environment.description}", null)

    fun setPublishableKey(environment: OloPayEnvironment, key: String) {
        prefs.edit().putString("publishable_key_${environment.description}", key).apply()
    }
}
