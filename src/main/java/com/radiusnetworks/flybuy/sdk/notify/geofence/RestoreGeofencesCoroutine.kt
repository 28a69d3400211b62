package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

/**
 * Re-adds each active notification's geofence in turn; returned exceptions are ignored, so one
 * failure doesn't stop the rest.
 */
internal suspend fun restoreGeofences(manager: NotifyManager, config: NotifyConfig) {
    manager.notifyOperation.findActiveNotifications().forEach { manager.addGeofence(it, config) }
}
