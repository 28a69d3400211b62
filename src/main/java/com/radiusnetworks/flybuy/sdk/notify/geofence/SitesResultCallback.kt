package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.room.domain.Site

/**
 * Turns a single-result callback into a sites callback. On error it reports null sites with the
 * error; otherwise it reports the captured sites with no error.
 */
public class SitesResultCallback(private val callback: (List<Site>?, SdkError?) -> Unit, private val sites: List<Site>) : (SdkError?) -> Unit {
    override fun invoke(error: SdkError?) {
        error?.run {
            callback(null, this)
        } ?: run {
            callback(sites, null)
        }
    }
}
