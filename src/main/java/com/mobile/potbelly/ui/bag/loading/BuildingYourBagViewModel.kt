/*
 * Reads the route arguments once from saved state. buildBag then picks one of four base basket
 * calls: a favorite or a recent order, each either creating a basket or adding to the current one.
 * The base class reports back through the overridden hooks. Success emits navigateToBag, while a
 * failure, or any dialog the base would otherwise ask for, raises the could-not-load modal. Retry
 * reruns buildBag, and dismiss hides the modal and emits closeScreen.
 */
package com.mobile.potbelly.ui.bag.loading

import androidx.lifecycle.SavedStateHandle
import app.billing.DeliveryAddress
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import com.mobile.potbelly.ui.BuildingYourBag
import com.mobile.potbelly.ui.order.BaseBasketViewModel
import com.mobile.potbelly.utils.extensions.getOrDefault
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Builds the bag from a favorite or a recent order (the [BuildingYourBag] route's arguments): a new
 * basket when there is none or the route asks to reset it, else the items go into the current one.
 * Success opens the bag; a failure shows the could-not-load modal (retry or dismiss).
 */
class BuildingYourBagViewModel(savedStateHandle: SavedStateHandle) : BaseBasketViewModel() {

    /**
     * The keys mirror the BuildingYourBag fields; a missing key takes the default given here, so
     * handoff falls back to "pickup" and the flags to false.
     */
    private val args = BuildingYourBag(
        id = savedStateHandle.getOrDefault("id", ""),
        vendorId = savedStateHandle.getOrDefault("vendorId", ""),
        isFavorite = savedStateHandle.getOrDefault("isFavorite", false),
        resetCart = savedStateHandle.getOrDefault("resetCart", false),
        isCatering = savedStateHandle.getOrDefault("isCatering", false),
        method = savedStateHandle.getOrDefault("method", ""),
        handoffMode = savedStateHandle.getOrDefault("handoffMode", "pickup"),
        addressId = savedStateHandle.getOrDefault("addressId", ""),
        addressBuilding = savedStateHandle.getOrDefault("addressBuilding", ""),
        addressStreetAddress = savedStateHandle.getOrDefault("addressStreetAddress", ""),
        addressCity = savedStateHandle.getOrDefault("addressCity", ""),
        addressState = savedStateHandle.getOrDefault("addressState", ""),
        addressZipCode = savedStateHandle.getOrDefault("addressZipCode", ""),
        addressPhoneNumber = savedStateHandle.getOrDefault("addressPhoneNumber", ""),
        addressSpecialInstructions = savedStateHandle.getOrDefault("addressSpecialInstructions", ""),
    )

    private val _showFailedToAddModal = MutableStateFlow(false)
    val showFailedToAddModal: StateFlow<Boolean> = _showFailedToAddModal.asStateFlow()

    /** The bag is built: open it. */
    val navigateToBag = event<Unit>()

    /** The user gave up after a failure: leave the screen. */
    val closeScreen = event<Unit>()

    /**
     * The build starts as soon as the view model is created, so the screen makes no call to begin
     * it.
     */
    init {
        buildBag()
    }

    private fun buildBag() {
        // Cleared first so that a retry hides the modal while the new attempt runs.
        _showFailedToAddModal.value = false
        val basketId = getBasketId()
        // An empty id from getBasketId means there is no basket yet; resetCart forces a new basket
        // even when one exists.
        val createNewBasket = basketId.isEmpty() || args.resetCart
        if (args.isFavorite) {
            // An empty favorite id is parsed as "0" instead of being passed empty to parseString.
            val faveId = RestaurantId.parseString(args.id.ifEmpty { "0" })
            if (createNewBasket) {
                createCartFromFavorite(faveId, args.isCatering, args.method)
            } else {
                addFavoriteToCart(basketId, faveId, args.method)
            }
        } else {
            if (createNewBasket) {
                val handoffMode = DeliveryMode.fromValue(args.handoffMode)
                // The address is passed only when the mode is DISPATCH; every other mode passes
                // null.
                createCartFromOrder(
                    args.id,
                    args.isCatering,
                    args.method,
                    deliveryAddress().takeIf { handoffMode == DeliveryMode.DISPATCH },
                    handoffMode
                )
            } else {
                // A vendor id that does not parse as an unsigned number becomes 0u.
                addRecentToCart(basketId, args.id, args.vendorId.toULongOrNull() ?: 0u, args.method)
            }
        }
    }

    /** The recent order's delivery address, as the route carries it. */
    private fun deliveryAddress(): DeliveryAddress = DeliveryAddress(
        id = args.addressId.takeIf { it.isNotEmpty() }?.let { RestaurantId.parseString(it) },
        building = args.addressBuilding,
        streetAddress = args.addressStreetAddress,
        city = args.addressCity,
        state = args.addressState,
        zipCode = args.addressZipCode,
        phoneNumber = args.addressPhoneNumber,
        specialInstructions = args.addressSpecialInstructions,
    )

    fun onRetryClicked() {
        buildBag()
    }

    fun onDismissClicked() {
        _showFailedToAddModal.value = false
        // The modal is hidden before closeScreen is emitted, and the route answers that event by
        // popping back.
        tryEmit(closeScreen, Unit)
    }

    /**
     * The created cart is not used; creating a basket and adding to one both end in the same
     * navigateToBag event.
     */
    override fun navigateOnCartCreated(cart: Cart2) {
        tryEmit(navigateToBag, Unit)
    }

    override fun onRecentFavoritesAddedToBag() {
        tryEmit(navigateToBag, Unit)
    }

    override fun onRecentFavoritesFailedToAddToBag() {
        _showFailedToAddModal.value = true
    }

    /**
     * The catering, transfer and handoff dialogs the base class would ask for all show the same
     * failure modal here, so the user can only retry or dismiss.
     */
    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {
        _showFailedToAddModal.value = true
    }

    override fun showTransferCartNewDialog() {
        _showFailedToAddModal.value = true
    }

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {
        _showFailedToAddModal.value = true
    }
}
