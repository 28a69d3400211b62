/*
 * Acts as the completion step of a clear request. An error from the clear is handed straight to
 * callback. Otherwise a coroutine on the IO dispatcher runs addGeofences for the captured sites,
 * and callback later receives that result from the coroutine.
 */
package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site
import com.radiusnetworks.flybuy.sdk.notify.NotificationInfo
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddGeofencesAfterClearCallback(
    private val info: NotificationInfo,
    private val manager: NotifyManager,
    private val sites: List<Site>,
    private val callback: (SdkError?) -> Unit,
) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        error?.run {
            callback(this)
        } ?: CoroutineScope(Dispatchers.IO).launch {
            addGeofences(sites, callback, manager, info)
        }
    }
}
