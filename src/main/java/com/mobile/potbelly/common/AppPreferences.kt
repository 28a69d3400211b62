package com.mobile.potbelly.common

import android.content.Context
import android.content.SharedPreferences
import android.util.Patterns
import javax.inject.Inject

/**
 * Settings the older screens keep from the app config, such as the "terms_of_use" address.
 */
class AppPreferences @Inject constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.app_preferences", Context.MODE_PRIVATE)

    /** The same settings, under the name the checkout screen uses. */
    val prefs: SharedPreferences get() = sharedPreferences

    /** The app config's email pattern; Android's own until the config has stored one. */
    val emailRegex: String
        get() = sharedPreferences.getString("emailRegex", null) ?: Patterns.EMAIL_ADDRESS.pattern()
}
