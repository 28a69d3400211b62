// Stand-in for the payment SDK's key configuration (the SDK is not served): holds the
// publishable key the payment calls would use.
package apiconfig

import android.content.Context

object PublishableKeyConfig {
    @Volatile
    var publishableKey: String? = null
        private set

    fun configure(context: Context, key: String) {
        publishableKey = key
    }
}
