/*
 * Backs the upsell screen shown after an item is added. On creation it marks the upsell modal as
 * shown for this session, reads the added item's name from saved state (an empty string if
 * absent), and loads the restaurant menu on an IO coroutine. The loaded menu is kept in a private
 * field that currentMenu exposes, and it is handed to the base class's updateUpsellItems. The two
 * button handlers fire one-shot events that the navigation layer collects; the base-class cart and
 * dialog hooks do nothing here.
 */
package com.mobile.potbelly.ui.customize

import androidx.lifecycle.SavedStateHandle
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.ui.cart.BaseUpsellViewModel
import com.mobile.potbelly.ui.menu.categories.toUIModel
import com.mobile.potbelly.utils.extensions.getOrDefault
import com.mobile.potbelly.R
import app.checkout2.Cart2
import app.checkout2.DeliveryMode
import org.koin.core.component.inject
import app.service.api.RestaurantApi

class UpsellCartScreenViewModel(savedStateHandle: SavedStateHandle) : BaseUpsellViewModel(savedStateHandle) {

    private val restaurantRepo: RestaurantApi by inject()

    private var menu: MenuUIModel? = null

    /**
     * Falls back to pickup while the shared cart, or its delivery mode, is still null.
     */
    override val currentHandoffMethod: String
        get() = sharedBasketViewModel.sharedCart.value?.deliveryMode?.value ?: DeliveryMode.PICKUP.value

    override val currentMenu: MenuUIModel?
        get() = menu

    val addMoreFoodEvent = event()
    val goToBagEvent = event()
    val navigateToMenuEvent = event()
    val backPressedEvent = event()

    init {
        setHasUpsellModalBeenShowThisSession(true)
        setItemNameAdded(savedStateHandle.getOrDefault("itemNameAdded", ""))
        fetchMenuAndUpsells()
    }

    private fun fetchMenuAndUpsells() {
        launchIO {
            val localRestaurantId = sharedBasketViewModel.restaurantId.ulongValue()
            // For an unsigned id this test only matches zero; the loading flag is cleared so the
            // screen is not left waiting on a request that is never sent.
            if (localRestaurantId <= 0uL) {
                updateUpsellLoadingState(false)
                return@launchIO
            }

            updateUpsellLoadingState(true)
            val isCatering = isCartCatering()
            restaurantRepo.menu(localRestaurantId, isCatering, null)
                .onSuccess {
                    this@UpsellCartScreenViewModel.menu = it.toUIModel().menu
                    // The menu passed here is the field that was just assigned, so it is null only
                    // if toUIModel yields a null menu.
                    updateUpsellItems(menu = menu, isCartPage = true)
                }
                .onFailure("menu") {
                    updateUpsellLoadingState(false)
                }
                .onOfflineRetry(
                    tag = "UpsellCartFetchMenuAndUpsells",
                    action = {
                        fetchMenuAndUpsells()
                    }
                )
                .onFailureLogged(tag = "MENU", errorStrId = R.string.menu_categories_fetch_error)
        }
    }

    /**
     * These base-class hooks are left empty, so calls to them from the base class have no effect
     * on this screen.
     */
    override fun reloadUpsellInformation() {}

    override fun showChangeHandoffDialog(deliveryMode: DeliveryMode) {}

    override fun onRecentFavoritesAddedToBag() {}
    override fun onRecentFavoritesFailedToAddToBag() {}

    override fun showTransferCartNewDialog() {}
    override fun showClearCartCateringDialog(currentIsCatering: Boolean) {}
    override fun navigateOnCartCreated(cart: Cart2) {}

    fun onAddMoreFoodClicked() {
        // Fires navigateToMenuEvent rather than addMoreFoodEvent; the composable sends both events
        // to the same menu route.
        trigger(navigateToMenuEvent)
    }

    fun onGoToBagClicked() {
        trigger(goToBagEvent)
    }
}
