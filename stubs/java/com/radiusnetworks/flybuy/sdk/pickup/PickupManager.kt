// Stand-in for the pickup SDK's pickup manager (the SDK is not served). Location tracking of a
// device is not available on this host; what it does is tell the back end, for each open order,
// when the app's location permission changes.
package com.radiusnetworks.flybuy.sdk.pickup

import android.content.Context
import com.radiusnetworks.flybuy.api.FlyBuyApi
import com.radiusnetworks.flybuy.api.model.OrderEventRequestData
import com.radiusnetworks.flybuy.sdk.FlyBuyCore
import com.radiusnetworks.flybuy.sdk.SdkGlobals
import com.radiusnetworks.flybuy.sdk.logging.loge
import com.radiusnetworks.flybuy.sdk.manager.bodyOrThrow
import com.radiusnetworks.flybuy.sdk.manager.runForCallback
import com.radiusnetworks.flybuy.sdk.util.SingletonHolder

class PickupManager private constructor(arg: Unit) {
    companion object : SingletonHolder<PickupManager, Unit>(::PickupManager)

    private var context: Context? = null

    fun configure(context: Context) {
        this.context = context.applicationContext
    }

    fun onPermissionChanged() {
        val state = FlyBuyCore.currentLocationPermissionState()
        if (state == SdkGlobals.lastLocationPermissionState) return
        SdkGlobals.lastLocationPermissionState = state
        val orders = FlyBuyCore.getInstance().orders
        orders.getOpen().forEach { order ->
            runForCallback<Unit>({ _, error -> error?.let { loge(true, "Permission event not sent: ${it.userError()}") } }) {
                FlyBuyApi.get(SdkGlobals.configOptions.appAuthId).event(
                    OrderEventRequestData(order.id, "permission_update", locationPermission = state.value)
                ).bodyOrThrow()
                Unit
            }
        }
    }
}
