package com.radiusnetworks.flybuy.sdk

import android.content.Context
import android.content.Intent

import androidx.annotation.Keep

import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.sdk.data.common.SdkError
import com.radiusnetworks.flybuy.sdk.data.common.toSdkError
import com.radiusnetworks.flybuy.sdk.data.push.toFlybuyPushData
import com.radiusnetworks.flybuy.sdk.logging.FlyBuyLogging
import com.radiusnetworks.flybuy.sdk.logging.logd
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.manager.AnalyticsManager
import com.radiusnetworks.flybuy.sdk.manager.CustomerManager
import com.radiusnetworks.flybuy.sdk.manager.NotificationsManager
import com.radiusnetworks.flybuy.sdk.manager.OrdersManager
import com.radiusnetworks.flybuy.sdk.manager.PlacesManager
import com.radiusnetworks.flybuy.sdk.manager.SitesManager

import java.io.File

/**
 * The entry point to the SDK.
 */
@Keep
@Suppress("unused")
class FlyBuyInstance(
    context: Context,
    appTokenKey: String,
    baseUrl: String?,
    cacheDir: File
) {
    /**
     * Kotlin runs property initializers in declaration order, so this must stay first because
     * every manager below takes appAuthId.
     */
    val appAuthId: String = FlyBuyApi.create(appTokenKey, baseUrl, cacheDir)

    /**
     * Used for configuring analytics.
     */
    val analytics = AnalyticsManager(context, appAuthId)

    /**
     * Used for handling push notifications.
     */
    val notifications = NotificationsManager(context, appAuthId)

    /**
     * Used for creating and retrieving a customer ID.
     */
    val customer = CustomerManager(context)

    /**
     * Used for creating, retrieving, and updating orders.
     */
    val orders = OrdersManager(context, appAuthId)

    /**
     * Used for retrieving sites specific to an application. Sites are physical locations
     * implemented by the API for the application.
     */
    val sites = SitesManager(context, appAuthId)

    /**
     * A manager used for retrieving information about places
     *
     * Places are supported specific locations within an application.
     */
    val places = PlacesManager(context)

    init {
        // Init blocks run after all the properties above, so orders already exists when these
        // observers are registered.
        FlyBuyCore.addActivityStartedObserver { orders.onActivityStarted() }
        FlyBuyCore.addActivityStoppedObserver { orders.onActivityStopped() }
    }

    /**
     * Send the intent to the Flybuy SDK, which handles app-specific actions.
     *
     * This method is used to handle intent data from push notifications.
     *
     * Returns a map of parsed data, which can be used by the client app to handle unique data
     * related to the push notification.
     *
     * @return A map of parsed data
     */
    fun handleNotification(intent: Intent): Map<String, String> {
        return notifications.handleNotificationClicked(intent)
    }

    /**
     * Called with data found in incoming push notifications.
     *
     * You can call this method after receiving the payload in onMessageReceived() method of the
     * receiving device.
     */
    fun onMessageReceived(data: Map<String, String>, callback: ((SdkError?) -> Unit)?) {
        try {
            FlyBuyLogging.logd(true, "onMessageReceived: data=$data")

            // A null here means the payload has no Flybuy data, which still ends in a null
            // callback below.
            data.toFlybuyPushData()?.let { pushData ->
                if (pushData.appAuthorizationId != appAuthId) {
                    callback?.invoke(null)
                    return
                }

                // Any payload carrying an orderId goes to orders, whatever its message type, and
                // this check comes before the other types.
                if (pushData.messageType == "order_update" || pushData.orderId != null) {
                    orders.ordersOperation.updateFromPushData(pushData, callback)
                    return
                } else if (pushData.messageType == "background_sync") {
                    // The result of the background sync is ignored
                    FlyBuyCore.config.fetch(pushData) { }
                } else if (pushData.messageType == "app_instance_deleted") {
                    // The app instance ID is rotated in both places so they stay in step.
                    FlyBuyCore.appInstanceManager.rotateAppInstanceID()
                    FlyBuyCore.config.rotateAppInstanceId()
                }
            }

            callback?.invoke(null)
        } catch (exception: Exception) {
            loge(true, exception)
            callback?.invoke(exception.toSdkError())
        }
    }
}
