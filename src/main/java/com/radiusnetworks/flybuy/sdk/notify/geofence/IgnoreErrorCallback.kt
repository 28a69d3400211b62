package com.radiusnetworks.flybuy.sdk.notify.geofence

import com.radiusnetworks.flybuy.sdk.data.common.SdkError

/**
 * Accepts a result and does nothing with it, for callers that do not act on an outcome or error.
 */
public object IgnoreErrorCallback: (SdkError?) -> Unit {
    override fun invoke(p1: SdkError?) {
        // Ignore error result
    }
}
