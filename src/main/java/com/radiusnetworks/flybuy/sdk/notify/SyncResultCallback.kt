/*
 * Completes a suspended sync with its error, or with null after a successful sync records the
 * request time and refreshes notifications.
 */
package com.radiusnetworks.flybuy.sdk.notify

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.operation.RefreshNotifications
import com.radiusnetworks.flybuy.sdk.notify.util.setLastRequestTime

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.runBlocking

/**
 * @suppress
 */
class SyncResultCallback(
    private val manager: NotifyManager,
    private val continuation: Continuation<SdkError?>
) : (List<*>?, SdkError?) -> Unit {
    override fun invoke(result: List<*>?, error: SdkError?) {
        if (error == null) {
            manager.applicationContext.let { context ->
                context.setLastRequestTime(System.currentTimeMillis())
            }

            // The refresh runs blocking so it finishes before the waiting coroutine resumes.
            manager.notifyOperation.let { runBlocking { RefreshNotifications(it)() } }
        }
        // The result list is ignored; only the error reaches the caller.
        continuation.resume(error)
    }
}
