/*
 * Restarts BeaconService's scan after each processed scan result, passing a fresh callback of its
 * own kind so the cycle repeats; when the scan cannot start, it stops scanning and stops the
 * service.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import com.radiusnetworks.flybuy.sdk.logging.logd

class ServiceRefreshCallback(private val service: BeaconService) : () -> Unit {

    override fun invoke() {
        logd(service, logAllTypes = true, "Refreshing beacons...")
        logd(service, logAllTypes = true, "Stopping beaconing...")
        BeaconNotifier.stopScanning(service)
        if (!BeaconNotifier.startScanning(service, ServiceRefreshCallback(service))) {
            logd(service, logAllTypes = true, "Stopping beacon service...")
            logd(service, logAllTypes = true, "Stopping beaconing...")
            BeaconNotifier.stopScanning(service)
            service.stopSelf()
        }

    }

}
