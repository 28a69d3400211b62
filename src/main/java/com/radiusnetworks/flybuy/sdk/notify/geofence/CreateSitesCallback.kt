package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

/**
 * Receives a site list with an optional error. An error is forwarded along with whatever sites
 * came with it. A non-null list, including an empty one, goes to manager.createForSites, and its
 * result reaches callback through SitesResultCallback. A null list with no error is reported as
 * callback(null, null).
 */
public class CreateSitesCallback(
    private val callback: (List<Site>?, SdkError?) -> Unit,
    private val manager: NotifyManager,
    private val info: NotificationInfo,
) : (List<Site>?, SdkError?) -> Unit {
    override fun invoke(sites: List<Site>?, error: SdkError?) {
        error?.run {
            callback(sites, this)
        } ?: sites?.run {
            manager.createForSites(sites, info, SitesResultCallback(callback, sites))
        } ?: callback(sites, null)
    }
}
