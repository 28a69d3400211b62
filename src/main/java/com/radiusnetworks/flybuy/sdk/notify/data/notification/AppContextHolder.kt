package com.radiusnetworks.flybuy.sdk.notify.data.notification

import android.content.Context

/**
 * A simple wrapper class for the app context.
 */
class AppContextHolder(applicationContext: Context) {
    /**
     * SyncResponseHandler reads this on each success to open the preferences and the database.
     */
    val context: Context = applicationContext
}
