/*
 * Adapts a SyncResultCallback to a function taking a response and an error: it passes on the
 * response's data, or null when the response is null, and forwards the error as is.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification

import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.SyncResultCallback

internal class SyncCallbackAdapter(private val callback: SyncResultCallback) : (GetNotifyNotificationsResponse?, SdkError?) -> Unit {
    override fun invoke(
        response: GetNotifyNotificationsResponse?,
        error: SdkError?
    ) {
        callback.invoke(response?.data, error)
    }
}
