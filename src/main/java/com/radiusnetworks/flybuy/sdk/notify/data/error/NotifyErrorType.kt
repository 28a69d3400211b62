/*
 * Lists the Notify failure kinds, each paired with the user-facing text that NotifyError reports.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.error

import androidx.annotation.Keep

import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

@Keep
public enum class NotifyErrorType(public val description: String) {
    NOT_ENABLED("Notify Campaigns are not enabled. Check your Flybuy project config."),
    /**
     * This text is built once, when the enum class is first initialized, so it holds the maxSites
     * value from that moment.
     */
    REACHED_THE_MAXIMUM_NUMBER_OF_SITES("Too many sites. No more than ${NotifyManager.getInstance().maxSites} allowed."),
    NO_LOCATION_PERMISSION("Insufficient permission for geofence."),
    LOCATION_UNAVAILABLE("Location is unavailable.")
}
