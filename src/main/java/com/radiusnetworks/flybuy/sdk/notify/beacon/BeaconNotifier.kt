/*
 * Turns the Notify beacon campaigns into Bluetooth LE scan filters and runs the scan, either
 * through a periodic WorkManager job or for callers such as the beacon service and its worker.
 * startScanning builds the filters and stores the caller's processedCallback, which
 * BeaconScanCallback invokes after every scan result; the shown callbacks use it to stop and
 * restart the scan. stopScanning clears that shared callback before stopping, and cancelScanWork
 * removes the periodic job by its tag. Each scan path needs the Bluetooth scan permission and an
 * enabled adapter, otherwise it does nothing or reports false.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.model.NotifyBeaconRegion
import com.radiusnetworks.flybuy.sdk.util.hasBluetoothScanPermission
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

/**
 * [BeaconNotifier] is responsible for scheduling and starting beacon scanning
 * by adding or removing Bluetooth scan filters that are sent to the [BluetoothAdapter].
 */
object BeaconNotifier {

    /**
     * Used both as the unique work name and as the tag, so enqueue, lookup and cancel all refer to
     * the same periodic job.
     */
    private const val WORK_TAG = "FLYBUY_NOTIFY_BEACON_SCAN_WORK"

    /**
     * @property scanCallback Callback for when scan results have returned.
     * @see [BeaconScanCallback.onScanResult] for handling callback results.
     */
    private val scanCallback = BeaconScanCallback()
    /**
     * Shared with BeaconScanCallback, which invokes it after each scan result; set when
     * startScanning starts a scan and cleared by stopScanning, so results arriving after a stop
     * trigger nothing.
     */
    var processedCallback: (() -> Unit)? = null

    /**
     * Enqueues the periodic [BeaconScanWorker] when there are beacon notifications.
     */
    fun scheduleScanWork(context: Context) {
        // Without scan permission nothing is scheduled and nothing is logged.
        if (context.hasBluetoothScanPermission()) {
            val isNotifyReady =
                NotifyManager.getInstance().notifyOperation.findBeaconNotifications().isNotEmpty()
            if (isNotifyReady) {
                val isAnyNotificationCampaignTrigger =
                    NotifyManager.getInstance().notifyOperation.findBeaconNotifications().isNotEmpty()
                if (!isAnyNotificationCampaignTrigger) {
                    logd(
                        this@BeaconNotifier,
                        logAllTypes = true,
                        "No untriggered beacon campaigns. Skipping starting beacon scan worker."
                    )
                    return
                }
                logd(this@BeaconNotifier, logAllTypes = true, "Enqueuing beacon scan worker...")
                // 900000 ms is a 15 minute repeat interval; the zero initial delay lets the first
                // run start as soon as WorkManager allows.
                val scanWork =
                    PeriodicWorkRequestBuilder<BeaconScanWorker>(900000L, TimeUnit.MILLISECONDS)
                        .setInitialDelay(0L, TimeUnit.MILLISECONDS)
                        .addTag(WORK_TAG)
                        .build()
                context.run {
                    // REPLACE swaps out any job already enqueued under this name, so repeated
                    // calls leave one scheduled job.
                    WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                        WORK_TAG,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        scanWork
                    )
                }
            }
        }
    }

    fun stopScanning(context: Context) {
        logd(this@BeaconNotifier, logAllTypes = true, "Stopping Notify beacon monitoring...")
        // Cleared first so a scan result that arrives during shutdown does not invoke a restart
        // callback.
        processedCallback = null
        // The stop is skipped silently when permission is missing, the Bluetooth service has no
        // adapter, or the adapter is disabled.
        context
            .takeIf {
                it.hasBluetoothScanPermission()
            }?.run {
                getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            }?.adapter
            ?.takeIf { it.isEnabled }
            ?.run {
                bluetoothLeScanner.stopScan(scanCallback)
            }
    }

    fun cancelScanWork(context: Context) {
        // get() blocks the calling thread until WorkManager answers the tag query.
        val isAnyWorkAvailable =
            context.run {
                WorkManager.getInstance(this)
            }.getWorkInfosByTag(WORK_TAG).get().isNotEmpty()
        if (isAnyWorkAvailable) {
            logd(this@BeaconNotifier, logAllTypes = true, "Stopping beacon scan worker...")
            context.run {
                WorkManager.getInstance(this).cancelAllWorkByTag(WORK_TAG)
            }
        }
    }

    fun startScanning(context: Context, processedCallback: () -> Unit): Boolean {
        logd(this@BeaconNotifier, logAllTypes = true, "Starting Notify beacon monitoring...")
        val notifyOperation = NotifyManager.getInstance().notifyOperation
        // A notification is dropped when its campaign is not found, the campaign has no uuid, or
        // its region type is not beacon; the campaign's maxTriggers is passed as the region's
        // major.
        val regions =
            notifyOperation.findBeaconNotifications()
                .mapNotNull { notification ->
                    notifyOperation.findCampaign(
                        notification.campaignId
                    )
                        ?.let { campaign ->
                            campaign.uuid?.let { uuid ->
                                when (campaign.regionType) {
                                    NotifyCampaignRegionType.beacon -> {
                                        NotifyBeaconRegion(
                                            campaignId = campaign.campaignId,
                                            uuid = uuid,
                                            major = campaign.maxTriggers,
                                        )
                                    }
                                    else -> null
                                }
                            }

                        }
                }

        /**
         * One filter per region and manufacturer id. The manufacturer data holds two prefix
         * bytes, the 16 byte proximity UUID, the major, the minor and the tx power; the mask
         * matches the proximity UUID and, when the region has one, the major.
         */
        val filters = regions.flatMap { region ->
            BeaconConstants.manufacturerIds.map { manufacturerId ->
                val builder = ScanFilter.Builder()
                val manufacturerData = byteArrayOf(
                    0, 0, // Prefix
                    0, 0, 0, 0, 0, 0, 0, 0, // Placeholder for Proximity UUID
                    0, 0, 0, 0, 0, 0, 0, 0, // Placeholder for Proximity UUID
                    0, 0, // Major
                    0, 0, // Minor
                    0 // Tx power
                )
                val manufacturerDataMask = byteArrayOf(
                    0, 0, // Prefix (mask)
                    1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, // Mask Proximity UUID
                    0, 0, 0, 0, 0 // Mask out Major, Minor and tx power
                )
                // ByteBuffer writes big-endian by default, so the UUID bytes land most significant
                // first at offsets 2 through 17, the layout BeaconScanCallback reads back.
                val uuidBuffer = ByteBuffer.wrap(ByteArray(16))
                uuidBuffer.putLong(region.uuid.mostSignificantBits)
                uuidBuffer.putLong(region.uuid.leastSignificantBits)
                val uuidBytes = uuidBuffer.array()
                System.arraycopy(uuidBytes, 0, manufacturerData, 2, 16)
                // Major is split high byte first: for major 300, index 18 gets 1 and index 19 gets
                // 44. With no major, bytes 18 and 19 stay zero.
                region.major?.let { major ->
                    manufacturerData[18] = (major / 256).toByte()
                    manufacturerData[19] = (major % 256).toByte()
                    // Mask Major
                    manufacturerDataMask[18] = 1
                    manufacturerDataMask[19] = 1
                }
                builder.setManufacturerData(
                    manufacturerId,
                    manufacturerData,
                    manufacturerDataMask
                )
                builder.build()
            }
        }
        val adapter =
            context
                .takeIf {
                    it.hasBluetoothScanPermission()
                }?.run {
                    getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
                }?.adapter
        // Permission is checked again because adapter is also null when the Bluetooth service has
        // no adapter; an empty filter list, from no beacon regions, returns false without starting
        // a scan.
        return if (context.hasBluetoothScanPermission() && filters.isNotEmpty() &&
            adapter != null && adapter.isEnabled
        ) {
            // Stored only when a scan is about to start, so a failed start leaves the previous
            // value in place.
            this@BeaconNotifier.processedCallback = processedCallback
            adapter.bluetoothLeScanner
                .startScan(
                    filters,
                    ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                        .build(),
                    scanCallback
                )
            // True tells BeaconScanWorker, BeaconService and the restart callbacks that a scan is
            // running; false makes them stop the service or cancel the periodic work.
            true
        } else {
            logd(
                this@BeaconNotifier,
                logAllTypes = true,
                "No permissions, beacon filters, or adapter disabled."
            )
            false
        }
    }

}
