// Stand-in for the pickup SDK's error logger (the SDK is not served).
package com.radiusnetworks.flybuy.sdk

import com.radiusnetworks.flybuy.sdk.logging.loge

object ErrorLogger {
    fun logError(source: Any?, message: String, e: Throwable) {
        loge(source, true, "$message: $e")
    }
}
