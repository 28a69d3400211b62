/*
 * Holds process-wide mutable settings for the API layer. Its only constant is the base URL used
 * when an instance is created without one.
 */
package com.radiusnetworks.flybuy.api

import androidx.annotation.Keep

@Keep
object ApiGlobals {
    const val DEFAULT_BASE_URL = "https://flybuy.radiusnetworks.com/"
    var appId: String? = null
    var appVersion: String? = null
    var sdkVersion: String? = null
    var sdkPermissions: List<String> = listOf()
    var appInstanceId: String? = null
    var logLevel: Int = 8
    var customerApiToken: String = ""
    var pushToken: String? = null
}
