/*
 * Wraps an AnalyticsSyncErrorHandler as a plain (SdkError?) -> Unit function and passes every
 * error, including null, straight through.
 */
package com.radiusnetworks.flybuy.sdk.notify.operation

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.analytics.AnalyticsSyncErrorHandler

class SdkErrorCallback(val callback: AnalyticsSyncErrorHandler) : (SdkError?) -> Unit {
    override fun invoke(e: SdkError?) {
        callback(e)
    }
}
