/*
 * Extends the Braze Firebase messaging service so each incoming push message and each new push
 * token goes first to Braze and then to the FlyBuy SDK.
 */
package com.mobile.potbelly.services

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.radiusnetworks.flybuy.sdk.FlyBuyCore

class FlyBuyMessagingService : BrazeFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The super call has already run, so a FlyBuy exception cannot stop Braze handling; it is
        // caught and dropped.
        try {
            val data = remoteMessage.data
            FlyBuyCore.onMessageReceived(data, null)
        } catch (e: Exception) {
            // FlyBuy failures are ignored
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        try {
            FlyBuyCore.onNewPushToken(newToken)
        } catch (e: Exception) {
            // FlyBuy failures are ignored
        }
    }
}
