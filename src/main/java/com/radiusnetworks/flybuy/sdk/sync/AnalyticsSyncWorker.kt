/*
 * Flushes queued analytics events as background work: the primary registry instance is sent first,
 * and the secondary instance, when one exists, only after the primary succeeds. The shared helper
 * suspends until the callback-based send reports back, then maps its error to a WorkManager
 * result.
 */
package com.radiusnetworks.flybuy.sdk.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.FlyBuyInstance
import com.radiusnetworks.flybuy.sdk.FlyBuyRegistry
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope

class AnalyticsSyncWorker(
    context: Context,
    workerParams: WorkerParameters
): CoroutineWorker(context, workerParams) {

    companion object {
        @JvmStatic suspend fun syncAnalytics(worker: AnalyticsSyncWorker, instance: FlyBuyInstance): Result {
            // Suspends until sendQueuedEvents calls back; the callback must fire exactly once,
            // because resuming the continuation twice throws.
            val error = suspendCoroutine<SdkError?> { continuation ->
                instance.analytics.analyticsEventOperation.sendQueuedEvents { error ->
                    continuation.resume(error)
                }
            }
            return error?.let {
                // Negative codes and codes of 500 or more are retried, any other code fails, and a
                // null error succeeds; for example, 503 retries and 404 fails.
                when (it.code) {
                    in Int.MIN_VALUE..-1 -> Result.retry()
                    in 500..Int.MAX_VALUE -> Result.retry()
                    else -> Result.failure()
                }
            } ?: Result.success()
        }
    }

    override suspend fun doWork(): Result = coroutineScope {
        val primaryInstance = FlyBuyRegistry.getPrimaryInstance()
        val primaryInstanceResult = syncAnalytics(this@AnalyticsSyncWorker, primaryInstance)
        if (primaryInstanceResult != Result.success()) {
            primaryInstanceResult
        } else {
            FlyBuyRegistry.getSecondaryInstance()?.let {
                syncAnalytics(this@AnalyticsSyncWorker, it)
            } ?: primaryInstanceResult
        }
    }
}
