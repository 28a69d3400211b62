/*
 * Periodic worker that refreshes the SDK config when the stored last-sync time says a sync is due.
 * It turns the callback-based config fetch into a coroutine step by completing a deferred from the
 * callback and joining the launched job. It then reports retry if the fetch returned an error, and
 * success otherwise.
 */
package com.radiusnetworks.flybuy.sdk.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.util.needConfigSync
import com.radiusnetworks.flybuy.sdk.util.setLastConfigSyncTime
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SyncWorker(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = coroutineScope {
        val clock = Clock.systemDefaultZone()
        // A sync that is not yet due still reports success.
        if (!needConfigSync(context, clock)) {
            Result.success()
        } else {
            var fetchFailed = false

            // Call the callback version of config fetch in a launched coroutine and wait for it.
            val fetchJob = launch {
                val fetchDone = CompletableDeferred<Unit>()
                FlyBuyCore.config.fetch { _, sdkError ->
                    fetchFailed = sdkError != null
                    // The sync time is recorded even when the fetch failed, so the next
                    // needConfigSync check counts this attempt.
                    setLastConfigSyncTime(context, Instant.now(clock).toEpochMilli())
                    fetchDone.complete(Unit)
                }
                fetchDone.await()
            }
            fetchJob.join()
            if (fetchFailed) {
                Result.retry()
            } else {
                Result.success()
            }
        }
    }
}
