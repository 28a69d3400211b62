/*
 * Defines the contract for loading and acting on menu product suggestions. State such as base
 * path, suggestions, basket presence and toast visibility is exposed as StateFlows. Screen changes
 * for product customization are emitted as one-off SharedFlow events.
 */
package com.mobile.potbelly.ui.order.gartatix

import app.checkout2.DeliveryMode
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.ui.ProductCustomization
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface DynamicSuggestionsDelegate {

    val basePath: StateFlow<String?>
    val gartaTixSuggestions: StateFlow<SuggestionsUIModel?>
    val productCustomizationScreen: SharedFlow<ProductCustomization>
    val hasCurrentBasket: StateFlow<Boolean>
    /**
     * A plain list, not a flow, so changes to it are not observable.
     */
    val dySlotClickEventSent: List<String>
    val showFailureToBagToast: StateFlow<Boolean>
    val showAddedToBagToast: StateFlow<Boolean>
    /**
     * Suspends until the fetch finishes and reports failures through onError rather than throwing.
     * A null restaurantId or deliveryMode is allowed, and isLoggedIn defaults to false.
     */
    suspend fun getDynamicSuggestions(
        restaurantId: ULong?,
        isCateringMenu: Boolean,
        deliveryMode: DeliveryMode?,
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
