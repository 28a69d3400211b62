package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.radiusnetworks.flybuy.sdk.logging.logd
import java.util.concurrent.CountDownLatch

/**
 * Periodic worker, scheduled by [BeaconNotifier.scheduleScanWork], that runs a beacon scan
 * and waits until the scan can no longer be restarted or the work is stopped.
 */
class BeaconScanWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    /**
     * Shared with onStopped and ScanRestartCallback. Either of them counting it down lets doWork
     * return.
     */
    var scanLatch: CountDownLatch? = null

    override fun doWork(): Result {
        logd(this@BeaconScanWorker, logAllTypes = true, message = "doWork: Started to work")
        try {
            // Each run gets a fresh latch, so a countDown from an earlier run cannot release this
            // one.
            scanLatch = CountDownLatch(1)
            // Try starting the scans again...
            if (!BeaconNotifier.startScanning(applicationContext, ScanRestartCallback(this))) {
                // Else, something went wrong so clean up.
                scanLatch?.countDown()
                BeaconNotifier.cancelScanWork(applicationContext)
            }
            // Blocks this worker thread for as long as scanning keeps restarting.
            scanLatch?.await()
            logd(this@BeaconScanWorker, logAllTypes = true, message = "doWork: Latch released")
        } catch (e: InterruptedException) {
            logd(this@BeaconScanWorker, logAllTypes = true, message = "doWork: Latch interrupted")
            e.printStackTrace()
        }
        // Success is returned even on failure or interrupt. In the failure case cancelScanWork has
        // already removed the periodic work.
        return Result.success()
    }

    /**
     * Called when the work is cancelled, for example by REPLACE or cancelScanWork. Without the
     * countDown, doWork would stay blocked.
     */
    override fun onStopped() {
        logd(this@BeaconScanWorker, logAllTypes = true, message = "onStopped: Stopping scan")
        BeaconNotifier.stopScanning(applicationContext)
        scanLatch?.countDown()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
