/*
 * Drives the order history screen: it loads recent orders through the shared basket view model,
 * shows a loading flag while they load, and marks orders that are still being tracked. User
 * actions become one-shot events for showing a receipt, showing order details, reordering or
 * starting a new order. Reordering is a two-step flow when the order's catering flag differs from
 * the current basket's: onClickOrderAgain stores the order and opens a dialog.
 * onCateringDialogConfirmation or hideCateringCreateCartDialog then closes it. The two dialog
 * state flows are always set and cleared together.
 */
package com.mobile.potbelly.ui.profile.orderhistory

import androidx.lifecycle.viewModelScope
import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.compose.order.tracking.TrackOrderState
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.Receipt
import com.mobile.potbelly.ui.home.ExperienceSurveyInfo
import com.mobile.potbelly.ui.menu.toUIModel
import com.mobile.potbelly.ui.order.tracking.OrderTrackingDelegate
import com.mobile.potbelly.ui.order.tracking.OrderTrackingImpl
import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import com.mobile.potbelly.utils.analytics.dy.PotbellyDYAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Order tracking members come from a new OrderTrackingImpl that is created for each view model
 * instance.
 */
class OrderHistoryViewModel : BaseViewModel(), OrderTrackingDelegate by OrderTrackingImpl() {

    val previousScreen = event()

    val onAddRecentClicked = event<BuildingYourBag>()
    val showOrderDetails = event<ExperienceSurveyInfo>()
    val startNewOrder = event()
    val showOrderReceipt = event<Receipt>()


    /**
     * Set to true before the forced fetch starts and back to false only when the fetch callback
     * runs.
     */
    private val _showLoading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = _showLoading.asStateFlow()

    private val _showCateringResetDialog = MutableStateFlow(false)
    val showCateringResetDialog: StateFlow<Boolean> = _showCateringResetDialog.asStateFlow()

    /**
     * Holds the order waiting for the catering dialog's answer, and is null whenever no dialog is
     * pending.
     */
    private val _dialogRecentOrderInformation = MutableStateFlow<MenuRecentOrderUIModel?>(null)
    val dialogRecentOrderInformation: StateFlow<MenuRecentOrderUIModel?> = _dialogRecentOrderInformation.asStateFlow()

    // Only orders that are neither cancelled nor expired are tracked
    var ordersToTrack =  getAllOrders().map {
        // Starts as an empty list. With WhileSubscribed(5_000), the upstream keeps being collected
        // for five seconds after the last collector leaves, so a quick configuration change does
        // not restart it.
        it.filter { order -> order.state !in listOf( TrackOrderState.CANCELLED, TrackOrderState.EXPIRED)  }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), listOf())

    // Recent orders with the chip suppressed for those currently being tracked
    val filteredRecentOrders: Flow<List<MenuRecentOrderUIModel>> =
        combine(sharedBasketViewModel.recentOrders, ordersToTrack) { recentOrders, activeOrders ->
            val activeOrderIds = activeOrders.mapNotNull { it.partnerIdentifier }.toSet()
            // Orders with a null partnerIdentifier are dropped from the set. For example, tracked
            // orders with ids "A" and null give {"A"}. Every recent order, tracked or not, is
            // mapped and checked against that set.
            recentOrders.map { order ->
                order.toUIModel().suppressChipIfTracked(activeOrderIds)
            }
        }


    /**
     * The two coroutines run independently, so the screen analytics call does not wait for the
     * order fetch.
     */
    init {

        launchIO {
            _showLoading.value = true
            sharedBasketViewModel.fetchRecentOrders(forceRefresh = true) {
                _showLoading.value = false
            }
        }
        launchIO {
            val isLoggedIn = userRepo.isLoggedIn()
            val dyPage = PotbellyDYAnalytics.prepareDYPage("Profile - Order History")
            PotbellyAnalytics.logScreenTrackEvent(
                isLoggedIn = isLoggedIn,
                screenName = "Profile - Order History",
                dyPage = dyPage,
                isCatering = isCartCatering()
            )
        }
    }

    /**
     * The receipt is identified only by the order id and its catering flag.
     */
    fun onClickViewReceipt(order: MenuRecentOrderUIModel) {
        tryEmit(showOrderReceipt, Receipt(order.id, order.isCatering))
    }

    fun onClickOrderDetails(order: MenuRecentOrderUIModel) {
        // The order's oloId is passed as the flybuyId.
        tryEmit(showOrderDetails, ExperienceSurveyInfo(flybuyId = order.oloId, orderId = order.id, isCatering = order.isCatering))
    }


    /**
     * The reorder analytics event is logged before the catering check, so it is recorded even when
     * the dialog stops the reorder.
     */
    fun onClickOrderAgain(order: MenuRecentOrderUIModel) {
        val currentCart = sharedBasketViewModel.basket
        PotbellyAnalytics.logReorderEvent(
            method = "Order History",
            deliveryMode = order.deliveryMode,
            products = order.products,
            subtotal = order.subtotal,
            restaurantBrand = order.restaurantBrand,
            isCatering = order.isCatering
        )

        // A mismatch exists only when a basket exists. For example, a basket with a catering menu
        // plus a non-catering order opens the dialog. If there is no basket, the method goes
        // straight to the reorder.
        if (currentCart != null && order.isCatering != currentCart.hasCateringMenu) {
            _dialogRecentOrderInformation.value = order
            _showCateringResetDialog.value = true
            return
        } else {
            _dialogRecentOrderInformation.value = null
            // When an order has no delivery mode, pickup is used, and missing address fields
            // become empty strings. This argument list differs from the one in
            // onCateringDialogConfirmation only in the fourth argument, which is false here and
            // true there.
            val feedEntry = BuildingYourBag(
                order.id,
                order.vendorId.toString(),
                false,
                false,
                order.isCatering,
                "Order History",
                order.deliveryMode?.value ?: DeliveryMode.PICKUP.value,
                order.deliveryAddress?.id?.toStringExpanded() ?: "",
                order.deliveryAddress?.building ?: "",
                order.deliveryAddress?.streetAddress ?: "",
                order.deliveryAddress?.city ?: "",
                order.deliveryAddress?.state ?: "",
                order.deliveryAddress?.zipCode ?: "",
                order.deliveryAddress?.phoneNumber ?: "",
                order.deliveryAddress?.specialInstructions ?: ""
            )
            tryEmit(onAddRecentClicked, feedEntry)
        }
    }

    /**
     * Closes the dialog without emitting anything, so the reorder is abandoned.
     */
    fun hideCateringCreateCartDialog() {
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
    }

    /**
     * The dialog state is cleared before the event is emitted, so the dialog closes even if the
     * navigation that follows fails.
     */
    fun onCateringDialogConfirmation(recent: MenuRecentOrderUIModel) {
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
        val feedEntry = BuildingYourBag(
            recent.id,
            recent.vendorId.toString(),
            false,
            true,
            recent.isCatering,
            "Order History",
            recent.deliveryMode?.value ?: DeliveryMode.PICKUP.value,
            recent.deliveryAddress?.id?.toStringExpanded() ?: "",
            recent.deliveryAddress?.building ?: "",
            recent.deliveryAddress?.streetAddress ?: "",
            recent.deliveryAddress?.city ?: "",
            recent.deliveryAddress?.state ?: "",
            recent.deliveryAddress?.zipCode ?: "",
            recent.deliveryAddress?.phoneNumber ?: "",
            recent.deliveryAddress?.specialInstructions ?: ""
        )
        tryEmit(onAddRecentClicked, feedEntry)
    }

    fun onStartNewOrder() {
        // The cart and restaurant are read when the user clicks, before the coroutine starts, so
        // the analytics event logs the values from that moment. The startNewOrder event is fired
        // without waiting for the log call to finish.
        val sharedCart = sharedBasketViewModel.sharedCart.value
        val restaurant = sharedBasketViewModel.restaurant.value
        launchIO {
            PotbellyAnalytics.logStartOrderEvent(restaurant, sharedCart, "Order History", isCartCatering())
        }
        trigger(startNewOrder)
    }
}
