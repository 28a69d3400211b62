package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

/**
 * Continues a chain of callbacks. An incoming error is forwarded to callback. Otherwise
 * manager.clear runs with an AddGeofencesAfterClearCallback, so the given sites are added only
 * after the clear has reported back.
 */
public class CreateGeofencesAction(
    private val callback: (SdkError?) -> Unit,
    private val manager: NotifyManager,
    private val sites: List<Site>,
    private val info: NotificationInfo,
) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        error?.run {
            callback(this)
        } ?: manager.clear(AddGeofencesAfterClearCallback(info, manager, sites, callback))
    }
}
