/*
 * Parses each Bluetooth LE scan result as a beacon advertisement, matches its UUID and major
 * against the beacon campaigns of the pending Notify notifications, and asks NotifyManager to show
 * each matching notification. After every result, matched or not, it invokes
 * BeaconNotifier.processedCallback, which the scan owners use to restart the scan.
 */
package com.radiusnetworks.flybuy.sdk.notify.beacon

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import com.radiusnetworks.flybuy.api.model.NotifyCampaignRegionType
import com.radiusnetworks.flybuy.sdk.data.beacons.BeaconIdentifiers
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import com.radiusnetworks.flybuy.sdk.notify.util.toInt
import java.nio.ByteBuffer
import java.util.UUID

class BeaconScanCallback() : ScanCallback() {

    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        super.onScanResult(callbackType, result)

        result?.let { nnResult ->
            logd(BeaconNotifier, logAllTypes = true, "Beacon scan result: $result")
            // Only the first manufacturer-specific entry is read, and records shorter than 23
            // bytes are ignored because the tx power sits at index 22.
            val beacon = nnResult
                .scanRecord
                ?.manufacturerSpecificData
                ?.valueAt(0)
                ?.takeIf { byteArray ->
                    byteArray.size >= 23
                }
                ?.let { bytes ->
                    val uuidBytes = ByteArray(16)
                    // Offsets mirror the filter layout built in BeaconNotifier: UUID at 2 to 17,
                    // major at 18 to 19, minor at 20 to 21.
                    System.arraycopy(bytes, 2, uuidBytes, 0, 16)
                    val uuidBuffer = ByteBuffer.wrap(uuidBytes)
                    // The two long reads consume the buffer in order, so the first gives the most
                    // significant bits and the second the least significant.
                    val uuid = UUID(uuidBuffer.long, uuidBuffer.long)
                    val major = byteArrayOf(
                        bytes[19],
                        bytes[18],
                    ).toInt()
                    val minor = byteArrayOf(
                        bytes[21],
                        bytes[20],
                    ).toInt()
                    val txPowerLevel = bytes[22]
                    BeaconIdentifiers(
                        uuid = uuid,
                        major = major,
                        minor = minor,
                        txPowerLevel = txPowerLevel,
                    )
                }

            beacon?.let { nnBeacon ->

                // See if there are any current scheduled work items
                // that match and need execution.
                val operation = NotifyManager.getInstance().notifyOperation
                // A campaign with null maxTriggers matches any major of the same UUID; otherwise
                // maxTriggers must equal the beacon's major, as in the filter built by
                // BeaconNotifier.
                val workItems = operation
                    .findBeaconNotifications()
                    .mapNotNull { notification ->
                        operation.findCampaign(notification.campaignId)?.let {
                            when (it.regionType) {
                                NotifyCampaignRegionType.beacon ->
                                    notification.takeIf { _ ->
                                        it.uuid == nnBeacon.uuid &&
                                                (it.maxTriggers == null || it.maxTriggers == nnBeacon.major)
                                    }
                                else -> null
                            }
                        }
                    }
                // Several notifications can match one beacon, and each is passed on with the
                // beacon's major and minor.
                workItems.forEach { nnItem ->
                    // We have a match, now show the notification to the user.
                    NotifyManager.getInstance()
                        .showCampaignNotificationIfNotDeferred(
                            notification = nnItem,
                            beaconMajor = nnBeacon.major,
                            beaconMinor = nnBeacon.minor,
                        )
                }
            }

        }

        /**
         * Let the caller know that the scan result was processed.
         */
        BeaconNotifier.processedCallback?.invoke()

    }


}
