package com.radiusnetworks.flybuy.sdk.notify.analytics

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.data.events.AnalyticsEventSender
import com.radiusnetworks.flybuy.sdk.notify.operation.SdkErrorCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A background worker that syncs events.
 */
class AnalyticsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
)
    : CoroutineWorker(context, workerParams) {

    /**
     * Processes the queued events, and once finished
     * will return either:
     * - success to indicate event sync was successful.
     * - failure to indicate event sync was unsuccessful.
     * - retry to have the sync tried again.
     */
    override suspend fun doWork(): Result =
        /**
         * Bridges the callback API into coroutines: the queued events are processed on
         * [Dispatchers.IO] and the [SdkErrorCallback] resumes with the request's error, if any.
         */
        coroutineScope {
            // The callback must resume exactly once. A second resume throws IllegalStateException,
            // and if it never fires this worker stays suspended.
            val error = suspendCoroutine<SdkError?> { cont ->
                val sdk = NotifyManager.getInstance().notifyEventOperation
                val repo = sdk.remoteEventsRepository
                val callback = SdkErrorCallback { error: SdkError? ->
                    cont.resume(error)
                }
                // This scope is not a child of coroutineScope, so cancelling the worker does not
                // cancel processQueuedEvents.
                CoroutineScope(Dispatchers.IO).launch {
                    AnalyticsEventSender(repo, callback).send(this)
                }
            }?.code
            // Maps error codes to results. For example, 408 gives retry, 503 gives failure and -2
            // gives failure. Only codes 0 to 499 are retried.
            when (error) {

                // No error, the sync succeeded.
                null -> Result.success()

                // Don't retry for custom errors.
                in Int.MIN_VALUE..-1 -> Result.failure()

                // Don't retry for 5xx responses.
                in 500..Int.MAX_VALUE -> Result.failure()

                // Retry for any other case.
                else -> Result.retry()
            }
        }

}
