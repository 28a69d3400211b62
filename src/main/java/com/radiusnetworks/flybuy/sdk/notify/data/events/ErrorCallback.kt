/*
 * Adapts the result-and-error callback to ResumeWithError, ignoring the result and forwarding only
 * the error.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.events

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

internal class ErrorCallback(private val callback: ResumeWithError) : (Unit?, SdkError?) -> Unit {
    override fun invoke(res: Unit?, error: SdkError?) {
        callback(error)
    }
}
