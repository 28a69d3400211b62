package com.mobile.potbelly.ui.profile.orderhistory.receipt

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.checkout2.DeliveryMode
import app.entity.RecentOrder
import app.order.Order2
import app.service.api.OrderStatusApi as OrderRepository
import com.mobile.potbelly.ui.BaseViewModel
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.Receipt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject

/**
 * Backs the receipt of one past order (the [Receipt] route's id): the order as the recent orders
 * give it (else as fetched by its id), and ordering it again, through the catering reset dialog
 * when the bag's catering menu differs from the order's.
 */
class ReceiptViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val route: Receipt = savedStateHandle.toRoute<Receipt>()

    private val orderRepo: OrderRepository by inject()

    val previousScreen = event()
    val onAddRecentClicked = event<BuildingYourBag>()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _receipt = MutableStateFlow<RecentOrder?>(null)
    val receipt: StateFlow<RecentOrder?> = _receipt.asStateFlow()

    /** Empty: the screen then shows the order's own ready time. */
    private val _readyTime = MutableStateFlow("")
    val readyTime: StateFlow<String> = _readyTime.asStateFlow()

    private val _showCateringResetDialog = MutableStateFlow(false)
    val showCateringResetDialog: StateFlow<Boolean> = _showCateringResetDialog.asStateFlow()

    private val _dialogRecentOrderInformation = MutableStateFlow<RecentOrder?>(null)
    val dialogRecentOrderInformation: Flow<RecentOrder?> = _dialogRecentOrderInformation.asStateFlow()

    init {
        fetchReceipt()
    }

    /**
     * Finds the order among the recent orders, else (a guest has none: without a token the request
     * fails) fetches it by its id; an order found neither way leaves the screen.
     */
    private fun fetchReceipt() {
        launchIO {
            _isLoading.wrapIndicator {
                val result = userRepo.recentOrders(false)
                val order = result.getOrNull()?.firstOrNull { it.id == route.id }
                    ?: orderRepo.checkStatusByOrderId(route.id, route.isCatering).getOrNull()?.toRecentOrder()
                _receipt.value = order
                if (order == null) {
                    result.onSuccess { previousScreen.trigger() }
                    result.onOfflineRetry("receiptFetchReceipt") { fetchReceipt() }
                        .onFailure("receipt") { previousScreen.trigger() }
                }
            }
        }
    }

    fun onOrderAgainClicked(order: RecentOrder) {
        val currentCart = sharedBasketViewModel.basket
        // A bag on the other menu (catering or not) is reset only after the user confirms.
        if (currentCart != null && order.isCatering != currentCart.hasCateringMenu) {
            _dialogRecentOrderInformation.value = order
            _showCateringResetDialog.value = true
        } else {
            _dialogRecentOrderInformation.value = null
            tryEmit(onAddRecentClicked, order.toBuildingYourBag(resetCart = false))
        }
    }

    fun onCateringDialogConfirmation(order: RecentOrder) {
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
        tryEmit(onAddRecentClicked, order.toBuildingYourBag(resetCart = true))
    }

    fun hideCateringCreateCartDialog() {
        _dialogRecentOrderInformation.value = null
        _showCateringResetDialog.value = false
    }

    private fun RecentOrder.toBuildingYourBag(resetCart: Boolean) = BuildingYourBag(
        id,
        vendorId.toStringExpanded(),
        false,
        resetCart,
        isCatering,
        "Receipt",
        deliveryMode?.value ?: DeliveryMode.PICKUP.value,
        deliveryAddress?.id?.toStringExpanded() ?: "",
        deliveryAddress?.building ?: "",
        deliveryAddress?.streetAddress ?: "",
        deliveryAddress?.city ?: "",
        deliveryAddress?.state ?: "",
        deliveryAddress?.zipCode ?: "",
        deliveryAddress?.phoneNumber ?: "",
        deliveryAddress?.specialInstructions ?: ""
    )

    /** The order fetched by its id as the receipt shows it: the fields the screen and Order again read. */
    private fun Order2.toRecentOrder() = RecentOrder(
        id, oloId, vendorId, "", subtotal, salesTax, emptyList(), emptyList(), 0.0, total, null, tip, null, null, null,
        null, deliveryAddress, emptyList(), null, false, discount, emptyList(), "", "", readyTime, vendorName, "",
        DeliveryMode.fromValue(deliveryMode), customerHandoffCharge, null, false, products, emptyList(), null, emptyList(),
        null, catering, null
    )
}
