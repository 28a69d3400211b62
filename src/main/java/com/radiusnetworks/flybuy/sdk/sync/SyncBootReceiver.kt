/*
 * On any broadcast it receives, this receiver schedules the periodic config sync; any exception is
 * logged through both loggers and then rethrown rather than swallowed.
 */
package com.radiusnetworks.flybuy.sdk.sync

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.radiusnetworks.flybuy.sdk.ErrorLogger
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.logging.logd

class SyncBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // The context and intent are ignored; the shared scheduler on FlyBuyCore does the
            // work.
            FlyBuyCore.sync.scheduleConfigSync()
        } catch (e: Exception) {
            logd(true, e, "catchAndThrow caught exception")
            ErrorLogger.logError(FlyBuyCore, "catchAndThrow caught exception", e)
            throw e
        }
    }
}
