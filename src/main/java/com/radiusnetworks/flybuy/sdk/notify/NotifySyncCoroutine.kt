/*
 * Runs a Notify sync: checks config, throttling and location permission, clears current
 * notifications, then fetches location and syncs, reporting the outcome through the optional
 * callback. Any exception is logged, reported to the crash manager and rethrown.
 */
package com.radiusnetworks.flybuy.sdk.notify

import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyError
import com.radiusnetworks.flybuy.sdk.notify.data.error.NotifyErrorType
import com.radiusnetworks.flybuy.sdk.notify.operation.repositoryLoad
import com.radiusnetworks.flybuy.sdk.notify.util.needNotifySync
import com.radiusnetworks.flybuy.sdk.util.hasFineAndBackgroundLocationPermissions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * @suppress
 */
internal suspend fun CoroutineScope.notifySync(
    manager: NotifyManager,
    force: Boolean,
    callback: ((SdkError?) -> Unit)?
) {
    try {
        logd(true, "NotifyManager.sync called: force = $force")
        val config = manager.config
        if (config == null) {
            logd(true, "No Notify config. Aborting...")
            callback?.invoke(NotifyError(NotifyErrorType.NOT_ENABLED))
            return
        }

        // Without force, the sync ends with a null error unless needNotifySync, checked against
        // the operation's clock, calls for one.
        if (!force && !manager.applicationContext.needNotifySync(manager.notifyOperation.clock)) {
            callback?.invoke(null)
            return
        }

        logd(true, "Notify syncing in progress...")
        // Notifications are cleared before the permission check, so a sync that aborts for missing
        // permission still leaves none.
        manager.clearAllNotifications()

        if (force) {
            logd(true, "Deleting all last triggered at (force sync)")
            manager.notifyOperation.let {
                // runBlocking makes the repository load finish before the permission check and
                // location fetch continue.
                runBlocking { it.repositoryLoad() }
            }
        }

        if (!manager.applicationContext.hasFineAndBackgroundLocationPermissions()) {
            logd(true, "No location permissions. Aborting...")
            callback?.invoke(NotifyError(NotifyErrorType.NO_LOCATION_PERMISSION))
            return
        }

        manager.getLocationAndSync(force, config)
            .let {
                // The analytics worker is queued whatever error the sync returned, before the
                // callback sees it.
                manager.notifyEventOperation.enqueueAnalyticsWorker()

                callback?.invoke(it)
            }
    } catch (e: Exception) {
        logd(true, e, "catchAndThrow caught exception")
        FlyBuyCore.crashManager.log("catchAndThrow caught exception")
        FlyBuyCore.crashManager.reportCrash(e)
        throw e
    }
}
