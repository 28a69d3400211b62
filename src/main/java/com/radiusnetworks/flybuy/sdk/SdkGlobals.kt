/*
 * Holds SDK-wide state: configured options, the active SdkConfig and the last location permission
 * state.
 */
package com.radiusnetworks.flybuy.sdk

import androidx.annotation.Keep
import com.radiusnetworks.flybuy.sdk.data.app.SdkConfig
import com.radiusnetworks.flybuy.sdk.data.app.toSdkConfig
import com.radiusnetworks.flybuy.sdk.data.defaults.DEFAULT_APP_RESPONSE
import com.radiusnetworks.flybuy.sdk.data.location.LocationPermissionState

@Keep
object SdkGlobals {
    /**
     * Must be assigned before its first read, or the read throws.
     */
    @JvmStatic
    lateinit var configOptions: ConfigOptions
    /**
     * Starts as the config built from the default app response, and only this module can replace
     * it.
     */
    var sdkConfig: SdkConfig = DEFAULT_APP_RESPONSE.data.toSdkConfig()
        internal set
    var lastLocationPermissionState: LocationPermissionState? = null

    fun overrideConfigOptionsForTests(configOptions: ConfigOptions) {
        this.configOptions = configOptions
    }
}
