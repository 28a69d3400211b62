package com.mobile.potbelly.common

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

/**
 * Settings the older screens keep from the app config, such as the "terms_of_use" address.
 */
class AppPreferences @Inject constructor(context: Context) {

    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.app_preferences", Context.MODE_PRIVATE)
}
