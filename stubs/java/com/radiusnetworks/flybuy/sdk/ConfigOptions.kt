// Stand-in for the pickup SDK's configuration (the SDK is not served). The app token's part before
// the first dot names the app ("app auth id"). The back end's base URL is a setting: the builder's
// setBaseUrl, else the system property "pickup.base.url", else the SDK's default.
package com.radiusnetworks.flybuy.sdk

class ConfigOptions private constructor(
    val appTokenKey: String,
    val baseUrl: String?,
    val deferredLocationTrackingEnabled: Boolean,
    val secondaryAppTokenKey: String?,
) {
    val appAuthId: String get() = appTokenKey.substringBefore(".")
    val secondaryAppAuthId: String? get() = secondaryAppTokenKey?.substringBefore(".")

    class Builder(private val appTokenKey: String) {
        private var baseUrl: String? = System.getProperty(BASE_URL_PROPERTY)
        private var deferredLocationTrackingEnabled = false
        private var secondaryAppTokenKey: String? = null

        fun setBaseUrl(baseUrl: String?) = apply { this.baseUrl = baseUrl }

        fun setDeferredLocationTrackingEnabled(enabled: Boolean) = apply { deferredLocationTrackingEnabled = enabled }

        fun setSecondaryAppToken(appTokenKey: String?) = apply { secondaryAppTokenKey = appTokenKey }

        fun build() = ConfigOptions(appTokenKey, baseUrl, deferredLocationTrackingEnabled, secondaryAppTokenKey)
    }

    companion object {
        const val BASE_URL_PROPERTY = "pickup.base.url"
    }
}
