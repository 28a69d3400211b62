package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.radiusnetworks.flybuy.sdk.logging.logd

/**
 * This service will run until app is terminated or beaconing is explicitly stopped from
 * starting it with the [extra_beacon_service_stop_scanning] extra.
 */
class BeaconService : Service() {

    private val binder = BeaconBinder()

    /**
     * The same binder instance is returned to every client.
     */
    override fun onBind(intent: Intent): IBinder {
        return binder
    }

    override fun onDestroy() {
        logd(this@BeaconService, logAllTypes = true, "onDestroy")
        logd(this@BeaconService, logAllTypes = true, "Stopping beaconing...")
        // The scan is registered through the BeaconNotifier object, so it outlives this service
        // unless stopped here.
        BeaconNotifier.stopScanning(this@BeaconService)
        super.onDestroy()
    }

    /**
     * The stop extra is checked first, so an intent carrying both extras stops the service. A null
     * intent falls to the last branch and stops it too.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logd(this@BeaconService, logAllTypes = true, "Starting beacon service...")
        if (intent?.getBooleanExtra(extra_beacon_service_stop_scanning, false) == true) {
            /**
             * If the intent contains the [extra_beacon_service_stop_scanning] extra, the service
             * will be stopped and foreground beacon monitoring will be cancelled.
             */
            logd(this@BeaconService, logAllTypes = true, "Stopping beacon service...")
            logd(this@BeaconService, logAllTypes = true, "Stopping beaconing...")
            BeaconNotifier.stopScanning(this@BeaconService)
            stopSelf()
        } else if (intent?.getBooleanExtra(extra_beacon_service_start_scanning, false) == true) {
            /**
             * If the intent contains the [extra_beacon_service_start_scanning] extra, the
             * foreground beacon scan is restarted.
             */
            logd(this@BeaconService, logAllTypes = true, "Refreshing beacons...")
            logd(this@BeaconService, logAllTypes = true, "Stopping beaconing...")
            // The running scan is stopped first because every scan uses the same BeaconNotifier
            // callback, and Android rejects starting a scan with a callback that is already
            // scanning.
            BeaconNotifier.stopScanning(this@BeaconService)
            // False means no permission, no beacon filters or Bluetooth off, so there is nothing
            // left for the service to do.
            if (!BeaconNotifier.startScanning(this@BeaconService, ServiceRefreshCallback(this))) {
                logd(this@BeaconService, logAllTypes = true, "Stopping beacon service...")
                logd(this@BeaconService, logAllTypes = true, "Stopping beaconing...")
                BeaconNotifier.stopScanning(this@BeaconService)
                stopSelf()
            }
        } else {
            /**
             * If the intent doesn't contain the [extra_beacon_service_start_scanning] extra, the
             * service will be stopped and foreground beacon monitoring will be cancelled.
             */
            stopSelf()
        }
        /** [START_REDELIVER_INTENT] has the system restart the service and redeliver the
         * last intent if the service is killed.
         * @see [Service.START_REDELIVER_INTENT]
          **/
        return Service.START_REDELIVER_INTENT
    }

    companion object {
        /**
         * Boolean extra keys. Only a value of true selects the branch in onStartCommand.
         */
        const val extra_beacon_service_start_scanning = "extra_beacon_service_start_scanning"
        const val extra_beacon_service_stop_scanning = "extra_beacon_service_stop_scanning"
    }

}
