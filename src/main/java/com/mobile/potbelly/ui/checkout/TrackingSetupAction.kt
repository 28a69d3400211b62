package com.mobile.potbelly.ui.checkout

import app.checkout2.DeliveryMode
import com.mobile.potbelly.ui.order.tracking.toFlyBuyPickupType

/**
 * Creates the order tracking for a placed order.
 */
internal class TrackingSetupAction(
    private val vendorExtRef: String,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val viewModel: CheckoutViewModel,
    private val isAsap: Boolean,
    private val deliveryModeCode: String,
    private val oloId: String,
    private val onFinish: () -> Unit,
) {
    suspend operator fun invoke() {
        // The code must be a value DeliveryMode.fromValue accepts before it is mapped to a FlyBuy
        // pickup type.
        val mode = DeliveryMode.fromValue(deliveryModeCode)
        val pickupType = mode.toFlyBuyPickupType()

        // Notifications need every location permission and an ASAP order, so scheduled orders
        // never get one.
        val showNotification = viewModel.deviceUtils.allLocationPermissionsGranted() && isAsap
        val deviceId = viewModel.encryptedDataStore.paytronixCard
        // onFinish runs whatever the tracking result is. The deviceId passed is the stored
        // paytronixCard value.
        viewModel.createOrderTracking(
            oloId = oloId,
            olocId = vendorExtRef,
            pickupType = pickupType,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            showNotification = showNotification,
            deviceId = deviceId,
            onResult = { onFinish() },
        )
    }
}
