/*
 * Runs after the manager is cleared. An error ends the chain by passing null sites and the error
 * to the callback. Otherwise sites around region are fetched through FlyBuyCore with 1 and
 * manager.maxSites as arguments, and CreateSitesCallback gets the result before the caller's
 * callback.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.location.CircularRegion
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

internal class GeofenceSitesFetcher(
    private val region: CircularRegion,
    private val info: NotificationInfo,
    private val manager: NotifyManager,
    private val callback: (List<Site>?, SdkError?) -> Unit
) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        if (error != null) {
            callback(null, error)
        } else {
            FlyBuyCore.getInstance().sites.fetch(
                region,
                1,
                manager.maxSites,
                callback = CreateSitesCallback(callback, manager, info)
            )
        }
    }
}
