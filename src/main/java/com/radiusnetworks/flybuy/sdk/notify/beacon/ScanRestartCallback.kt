/*
 * Restarts the worker's beacon scan after each processed result; if the scan cannot start again,
 * it releases the worker's latch and cancels the periodic scan work.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

class ScanRestartCallback(private val worker: BeaconScanWorker) : () -> Unit {

    override fun invoke() {
        BeaconNotifier.stopScanning(worker.applicationContext)
        if (!BeaconNotifier.startScanning(
                worker.applicationContext,
                ScanRestartCallback(worker)
            )
        ) {
            worker.scanLatch?.countDown()
            BeaconNotifier.cancelScanWork(worker.applicationContext)
        }
    }

}
