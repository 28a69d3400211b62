/*
 * Holds the restaurant id, catering flag, time preference, optional ready time and delivery mode,
 * then passes them unchanged to the view model's restaurant-information load when invoked.
 */
package com.mobile.potbelly.ui.orderconfirmation

import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode
import vendor.RestaurantId

internal class RestaurantInformationLaunch(
    private val viewModel: OrderConfirmationViewModel,
    private val restaurantId: RestaurantId,
    private val catering: Boolean,
    private val timeMode: OrderTimePreference,
    private val readyTime: String?,
    private val deliveryMode: DeliveryMode
) {
    suspend operator fun invoke() {
        viewModel.getRestaurantInformation(restaurantId, catering, timeMode, readyTime, deliveryMode)
    }
}
