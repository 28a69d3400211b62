/*
 * Stateless singleton for FlyBuy notification helpers. updateCustomTemplates sends the given card
 * string to NotifyManager's custom template content under the loyalty_identifier key.
 */
package com.mobile.potbelly.utils

import android.os.Looper
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.notify.NotifyManager

object PotbellyFlyBuyNotify {
    private const val LOYALTY_IDENTIFIER_KEY = "loyalty_identifier"

    fun syncNotifyTest() {
    }

    private fun syncNotifyTestCallback(error: SdkError?) {
        try {
            // Failures of Looper.prepare() are ignored
            if (error != null) {
                Looper.prepare()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each call passes a one-entry map, so only that key is supplied. How NotifyManager treats
     * keys that are left out is up to the SDK.
     */
    fun updateCustomTemplates(paytronixCard: String) {
        NotifyManager.getInstance().updateCustomTemplateContent(
            mapOf(
                LOYALTY_IDENTIFIER_KEY to paytronixCard
            )
        )
    }
}
