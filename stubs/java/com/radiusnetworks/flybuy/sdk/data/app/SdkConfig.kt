// Stand-in for the pickup SDK's app settings (the SDK is not served).
package com.radiusnetworks.flybuy.sdk.data.app

import com.radiusnetworks.flybuy.sdk.data.notify.NotifyConfig
import com.radiusnetworks.flybuy.sdk.data.order.States
import com.radiusnetworks.flybuy.sdk.data.order.toStates

data class SdkConfig(
    val pickupStates: States,
    val notifyMaxSites: Long? = null,
    val notifyConfig: NotifyConfig? = null,
)

data class AppResponseData(
    val pickupStates: com.radiusnetworks.flybuy.api.model.PickupStates? = null,
    val notifyMaxSites: Long? = null,
    val notifyConfig: NotifyConfig? = null,
)

data class AppResponse(val data: AppResponseData)

fun AppResponseData.toSdkConfig(): SdkConfig {
    return SdkConfig(
        pickupStates.toStates(), notifyMaxSites, notifyConfig ?: NotifyConfig()
    )
}
