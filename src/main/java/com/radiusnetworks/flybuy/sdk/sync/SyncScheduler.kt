package com.radiusnetworks.flybuy.sdk.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * SyncScheduler provides the ability to set schedules for different sync needs in the FlyBuy SDK.
 *
 * The [scheduleConfigSync] function sets the schedule for when the API config should be updated.
 */
class SyncScheduler(context: Context) {
    // Retain only the application context.
    private val appContext = context.applicationContext

    fun scheduleConfigSync() {
        val context = appContext ?: return
        // get() blocks the calling thread until WorkManager answers. Only an existing entry under
        // this name that has not finished counts.
        val alreadyScheduled = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(SYNC_WORKER_NAME).get().any { !it.state.isFinished }

        if (alreadyScheduled) {
            return
        }

        // Random initial delay in seconds, up to two hours
        val seedNumber = (0 until 7200).random()

        // A network connection is the only requirement; the charging, idle, battery and storage
        // conditions are all off.
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresCharging = false,
            requiresDeviceIdle = false,
            requiresBatteryNotLow = false,
            requiresStorageNotLow = false,
            contentTriggerUpdateDelayMillis = -1,
            contentTriggerMaxDelayMillis = -1,
            contentUriTriggers = mutableSetOf<Constraints.ContentUriTrigger>().toSet()
        )

        // Runs every three hours, with the first run held back by seedNumber seconds.
        val workRequest = PeriodicWorkRequestBuilder<SyncWorker>(3, TimeUnit.HOURS)
            // spread the first sync of multiple devices over time
            .setInitialDelay(seedNumber.toLong(), TimeUnit.SECONDS)
            .setConstraints(constraints)
            .addTag(SYNC_WORKER_NAME)
            .build()

        // Retrieve an instance of the WorkManager and enqueue the WorkRequest for the SyncWorker
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                SYNC_WORKER_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                workRequest)
    }

    private companion object {
        /**
         * Used both as the unique work name and as the tag.
         */
        private const val SYNC_WORKER_NAME = "FLYBUY_CONFIG_SYNC_WORK"
    }
}
