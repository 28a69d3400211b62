package com.mobile.potbelly.ui.order.gartatix

import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import jz.e1_2
import kotlinx.coroutines.flow.StateFlow
import dynamicyield.DynamicRestaurantId

/**
 * Dynamic Yield product suggestions, with add-to-bag and toast state.
 */
interface DynamicSuggestionsDelegate {

    val basePath: StateFlow<String?>
    val gartaTixSuggestions: StateFlow<Suggestions?>
    val productCustomizationScreen: e1_2<MenuProductUIModel?>
    val hasCurrentBasket: StateFlow<Boolean>
    /**
     * Exposed read-only. It records slot click events already sent.
     */
    val dySlotClickEventSent: List<String>
    val showFailureToBagToast: StateFlow<String?>
    val showAddedToBagToast: StateFlow<String?>
    /**
     * Suspends while fetching. Failures go to onError, and isLoggedIn defaults to false.
     */
    suspend fun getDynamicSuggestions(
        restaurantId: DynamicRestaurantId,
        isCateringMenu: Boolean,
        deliveryMode: DeliveryMode,
        location: String,
        sendSuggestionEvents: Boolean,
        isLoggedIn: Boolean = false,
        onError: (Throwable) -> Unit
    )

    fun updateBasePath(path: String?)
    fun suggestionViewed(product: MenuProductUIModel)
    fun addSelectedProduct(product: MenuProductUIModel, isQuickAdd: Boolean)
    fun updateHasCurrentBasket(hasCurrentBasket: Boolean)
    fun dismissSnackbar()
}
