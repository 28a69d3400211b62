/*
 * Loads one order by id from the view model's repository. On success it stores the order and time
 * mode, requests restaurant details, starts Flybuy tracking unless a redemption code is set, and
 * logs an analytics page view. The result then goes through the view model's offline-retry helper,
 * whose retry action hands a fresh fetchOrderById to launchIO. A failure logger follows, which
 * logs the error and sends the user home.
 */
package com.mobile.potbelly.ui.orderconfirmation

import com.mobile.potbelly.R
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import app.checkout2.DeliveryMode
import app.billing.OrderTimePreference

/**
 * Fetches an order by id, loads its restaurant details and logs the page view;
 * failures are logged and lead back to the home screen.
 */
class OrderFetchBlock(
    private val viewModel: OrderConfirmationViewModel,
    private val orderId: String,
    private val isCatering: Boolean
) {
    suspend operator fun invoke(): Result<Unit> {
        // Clears the failure flag from any earlier attempt before this fetch starts.
        viewModel._failedToLoadOrder.value = false

        val byOrderIdResult = viewModel.orderRepo
            .checkStatusByOrderId(orderId = orderId, isCatering = isCatering)
            .onSuccess { order ->
                viewModel._showLoading.value = true
                viewModel._order.value = order
                val timeMode = order.timeMode
                viewModel.log.d("OrderConfirmationViewModel: Order fetched successfully: order=$order, Mode=$timeMode")
                // A null time mode is stored as ASAP, but getRestaurantInformation still receives
                // the raw value, which may be null.
                viewModel._orderTimeMode.value = timeMode ?: OrderTimePreference.ASAP
                viewModel.getRestaurantInformation(
                    id = order.vendorId,
                    isCatering = order.catering,
                    orderTimePreference = order.timeMode,
                    readyTime = order.readyTime,
                    deliveryMode = DeliveryMode.fromValue(order.deliveryMode)
                )
                // A null and an empty redemption code both count as absent, so either one allows
                // Flybuy tracking.
                if (viewModel.redemptionCode.value.isNullOrEmpty()) {
                    viewModel.trackFlybuyInformation(order.oloId)
                }

                PotbellyAnalytics.logDYPageViewInformation(
                    PotbellyDYAnalytics.prepareDYPage(
                        title = "Order Confirmation"
                    ),
                    order.catering
                )
                // Loading is shown and hidden only inside the success branch; a failed fetch never
                // changes it.
                viewModel._showLoading.value = false
            }

        val byOrderId = viewModel.onOfflineRetry(
            result = byOrderIdResult,
            analyticsName = "OrderConfirmationFetchOrderById"
        ) {
            // The refetch goes through launchIO rather than being called inline, so it is not
            // awaited by this invoke.
            viewModel.launchIO {
                viewModel.fetchOrderById(orderId, isCatering)
            }
        }

        val resultUnit = with(viewModel) {
            byOrderId.onFailureLogged(
                entityType = "ORDER",
                errorMessage = R.string.order_fetch_error
            ) { e -> handleFetchError(viewModel, e) }
        }

        return resultUnit
    }

    private fun handleFetchError(
        viewModel: OrderConfirmationViewModel,
        e: Throwable
    ) {
        viewModel.log.e("OrderConfirmationViewModel: Failed to fetch order: ${e.message}")
        // Every fetch failure that reaches this handler ends on the home screen.
        viewModel.navigateToHomeAndBrowser()
    }

}
