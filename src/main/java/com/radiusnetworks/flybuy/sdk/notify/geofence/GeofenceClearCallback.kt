/*
 * Continues a callback chain: an error goes straight to the final callback with null sites;
 * otherwise the manager is cleared and GeofenceSitesFetcher runs next with the same region, info
 * and callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

class GeofenceClearCallback(
    private val region: CircularRegion,
    private val info: NotificationInfo,
    private val manager: NotifyManager,
    private val callback: (List<Site>?, SdkError?) -> Unit
) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        if (error != null) {
            callback(null, error)
        } else {
            manager.clear(GeofenceSitesFetcher(region, info, manager, callback))
        }
    }
}
