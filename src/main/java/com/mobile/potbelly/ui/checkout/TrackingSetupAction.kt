/*
 * Starts order tracking for a placed order. createOrderTrackingForSite turns null ids and codes
 * into empty strings and passes them, with its sendImHereUpdate flag in the isAsap slot, to
 * TrackingSetupAction. Its invoke maps the delivery mode code to a pickup type, reads device
 * permissions and the stored card, and then calls the view model's createOrderTracking. onFinish
 * is handed through unchanged for that call to run.
 */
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
        // The code can be an empty string when the extension received null, so fromValue must
        // handle it.
        val mode = DeliveryMode.fromValue(deliveryModeCode)
        val pickupType = mode.toFlyBuyPickupType()

        // Both must hold: the flag passed in as isAsap alone cannot turn on the update without
        // every location permission.
        val showNotification = viewModel.deviceUtils.allLocationPermissionsGranted() && isAsap
        // When no card value is stored, an empty string is sent in its place.
        val deviceId = viewModel.encryptedDataStore.paytronixCard
        viewModel.createOrderTracking(
            orderId = oloId,
            restaurantOloExtRef = vendorExtRef,
            pickupType = pickupType,
            firstName = firstName,
            lastName = lastName,
            phone = phone,
            sendImHereUpdate = showNotification,
            paytronixCard = deviceId.orEmpty(),
            onFinish = { onFinish() },
        )
    }
}

/** Starts the pickup tracking of the placed order [orderId] at the restaurant [vendorExtRef]. */
internal suspend fun CheckoutViewModel.createOrderTrackingForSite(
    vendorExtRef: String?,
    pickupType: String?,
    orderId: String?,
    firstName: String,
    lastName: String,
    phone: String,
    sendImHereUpdate: Boolean,
    onFinish: () -> Unit,
) = TrackingSetupAction(
    vendorExtRef.orEmpty(), firstName, lastName, phone, this, sendImHereUpdate, pickupType.orEmpty(), orderId.orEmpty(), onFinish
)()
