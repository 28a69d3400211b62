/*
 * Turns the menu view model's flows into Compose screen state, and converts catalog, order and
 * suggestion entities into menu UI models. toState reads each flow with collectAsState while
 * composing and passes view model methods as callbacks. It builds its reorder part through
 * toReorderState, so both must run inside a composable. The mapping functions are plain
 * conversions: order status products and their choices become reorder product models, and
 * favorites wrap those products and their images. A suggestion response becomes personalized menu
 * sections, whose products pass through filterByHandoffMethod before the availability and catering
 * filters.
 */
package com.mobile.potbelly.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.map
import app.billing.Image
import com.mobile.potbelly.compose.cart.model.CartItemUIModel
import com.mobile.potbelly.compose.dialogs.alert.DialogWithTextFieldState
import com.mobile.potbelly.compose.home.SuggestionData
import com.mobile.potbelly.compose.menu.MenuPagerScreenState
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.itemslist.MenuItemsListState
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.PersonalizedMenuUIModel
import com.mobile.potbelly.compose.menu.model.SuggestionsUIModel
import com.mobile.potbelly.compose.menu.model.filterAvailableProducts
import com.mobile.potbelly.compose.menu.model.filterByCatering
import com.mobile.potbelly.compose.menu.reorder.MenuReorderState
import com.mobile.potbelly.compose.menu.reorder.model.MenuFavoriteUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductChoiceUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuOrderProductUIModel
import com.mobile.potbelly.compose.menu.reorder.model.MenuRecentOrderUIModel
import com.mobile.potbelly.ui.menu.categories.toUIModel
import app.catalog.RestaurantProduct
import app.catalog.RestaurantProductChoice
import app.checkout2.CartProduct
import app.checkout2.DeliveryMode
import app.gartatix.GartaTixResponse as GartaTixSuggestions
import app.entity.Favorite
import app.entity.OrderStatusProduct
import app.entity.OrderStatusProductChoice
import app.entity.RecentOrder
import app.order.OrderProduct
import app.order.OrderProductChoice

// Drops products without an id and, when a delivery mode is given, those not offered for it.
internal fun List<RestaurantProduct>.filterByHandoffMethod(deliveryMode: DeliveryMode?): List<RestaurantProduct> {
    // The check looks for deliveryMode.value, not the DeliveryMode itself, in each product's
    // unavailableHandoffModes. For example, if product B lists that value and A does not, only A
    // survives. The remaining products keep their order.
    return if (deliveryMode != null) {
        filter { it.id != null }
            .filterNot { it.unavailableHandoffModes.contains(deliveryMode.value) }
    } else {
        // With no mode, as when the suggestion mapper uses its default, products are checked only
        // for an id.
        filter { it.id != null }
    }
}

/**
 * Each collectAsState call collects only while this composable is in composition. A flow collected
 * twice yields two separate State objects, as with getSelectedCategoryIndex,
 * scrollDrivenCategoryChange and getShowFailureToAddToBagSnackbar here. Calls with no argument
 * start from the flow's current value, which needs a StateFlow source. Calls with an argument show
 * that value until the first emission; for example, savedScrollIndex reads -1 until the view model
 * emits.
 */
@Composable
internal fun MenuPagerViewModel.toState(): MenuPagerScreenState {
    return MenuPagerScreenState(
        loadingIndicator = loadingIndicator.collectAsState(false),
        handoffState = HandoffSummaryState(
            handoffModeInformation = handoffMode.collectAsState(),
            restaurantAddress = handoffRestaurantAddress.collectAsState(""),
            restaurantName = handoffRestaurantName.collectAsState(""),
        ) { onChangeClicked() },
        categoriesList = menuCategoriesList.collectAsState(emptyList()),
        menuItemsListState = mutableStateOf(MenuItemsListState(
            menuCategoriesList = menuCategoriesList.collectAsState(),
            imagePath = imagePath.collectAsState(),
            menuItemListOffset = getMenuItemListOffset().collectAsState(),
            selectedCategoryTabIndex = getSelectedCategoryIndex().collectAsState() as MutableState<Int>,
            scrollDrivenCategoryChange = scrollDrivenCategoryChange.collectAsState() as MutableState<Boolean>,
            shouldScrollList = getShouldScrollList().collectAsState(),
            scrolledToTabIndex = getScrolledToTabIndex(),
            onClickAddToOrder = ::onClickAddToOrder,
            updateShouldScrollList = ::updateShouldScrollList,
            savedScrollIndex = getSavedScrollIndex().collectAsState(-1),
            savedScrollOffset = getSavedScrollOffset().collectAsState(0),
            shouldRestoreScrollPosition = getShouldRestoreScrollPosition().collectAsState(false),
            onScrollPositionRestored = ::clearScrollPositionRestoration,
            updateCurrentGridScrollPosition = ::updateCurrentGridScrollPosition,
        )),
        onTabSelected = ::onTabSelected,
        selectedCategoryTabIndex = getSelectedCategoryIndex().collectAsState(0) as MutableState<Int>,
        scrollDrivenCategoryChange =  scrollDrivenCategoryChange.collectAsState(false) as MutableState<Boolean>,
        reorderState = toReorderState(),
        onChangeClicked = ::onChangeClicked,
        showAddedToBagSnackbar = getShowAddedToBagSnackbar().collectAsState(false),
        showFailureToAddToBagSnackbar = getShowFailureToAddToBagSnackbar().collectAsState(false),
        // The view model holds the unavailable product's name; the snackbar shows while it is set.
        showUnavailableItemSnackbar = remember(showUnavailableItemSnackbar) {
            // Keying remember on the flow keeps the same mapped flow across recompositions, so
            // collectAsState does not restart collection and fall back to false each time. A name
            // such as "Soup" maps to true, and an empty string maps to false.
            showUnavailableItemSnackbar.map { it.isNotEmpty() }
        }.collectAsState(false),
        failedToLoadMenu = failedToLoadMenu.collectAsState(false),
        retryClicked = ::refetchMenuCategories,
        dismissSnackbar = ::dismissSnackbar,
        favoritesLimitReached = getFavoritesLimitReached().collectAsState(false),
        limitReachedFavoriteMessage = getShowDialogErrorText().collectAsState(""),
        saveScrollPosition = ::saveScrollPosition,
        restoreScrollPosition = ::restoreScrollPosition,
        clearScrollPosition = ::clearScrollPosition,
        captureScrollPositionBeforeNavigation = ::saveScrollPosition,
        dynamicSuggestion = SuggestionData(
            gartaTixSuggestions = gartaTixSuggestions.collectAsState(null),
            suggestionClicked = ::suggestionClicked,
            basePath = basePath.collectAsState(""),
            hasCurrentBasket = hasCurrentBasket.collectAsState(false),
            showAddedToBagToast = showAddedToBagToast.collectAsState(),
            showFailureToBagToast = getShowFailureToAddToBagSnackbar().collectAsState(),
            dismissSnackbar = ::dismissSnackbar,
            isAuthenticated = isAuthenticated().collectAsState(false),
            isVisible = isPersonalizedMenuVisible().collectAsState(false),
            isExpanded = isPersonalizedMenuExpanded().collectAsState(false) as MutableState<Boolean>,
            onExpandUpdated = ::onExpandUpdated,
            suggestionViewed = ::suggestionViewed,
        ),
        updateOnResume = ::updateOnResume,
        dismissFavoriteSnackbar = { dismissFavoriteSnackbar() },
    )
}

/**
 * Builds the reorder part of the screen state; toState calls it while composing, so the same
 * collection rules apply. The favorite-name dialog shows the value of getFavoriteOrderName, passes
 * edits to updateFavoriteOrderName, and routes its buttons to onConfirmDialog and onDismissDialog.
 * getShowDialog is collected both for the dialog and for the outer showDialog field.
 */
@Composable
internal fun MenuPagerViewModel.toReorderState(): MenuReorderState {
    // The recent and favorite catering dialog information each start as null until their flows
    // emit, and showCateringResetDialog starts as false. Recent and favorite orders each confirm
    // through their own view model method.
    return MenuReorderState(
        recentOrdersList = recentOrders.collectAsState(),
        favoriteOrdersList = favoriteOrders.collectAsState(),
        imagePath = imagePath.collectAsState(),
        onMakeFavoriteRecentOrderClick = ::onMakeFavoriteRecentOrderClick,
        favoriteOrderName = getFavoriteOrderName().collectAsState(),
        dialogState = mutableStateOf(DialogWithTextFieldState(
            textFieldValue = getFavoriteOrderName().collectAsState() as MutableState<String>,
            showDialogErrorText = getShowDialogErrorText().collectAsState() as MutableState<String>,
            positiveAction = ::onConfirmDialog,
            negativeAction = ::onDismissDialog,
            showDialog = getShowDialog().collectAsState() as MutableState<Boolean>,
            onValueChanged = ::updateFavoriteOrderName,
       )),
        onRemoveFavoriteClick = ::onRemoveFavoriteClick,
        onAddFavoriteOrderToBag = ::onAddFavoriteOrderToBag,
        onAddRecentOrderToBag = ::onAddRecentOrderToBag,
        loadingIndicator = loadingIndicator.collectAsState(),
        showDialog = getShowDialog().collectAsState(),
        showCateringResetDialog = getShowCateringResetDialog().collectAsState(false),
        dialogRecentOrderInformation = getDialogRecentOrderInformation().collectAsState(null),
        dialogFavoriteOrderInformation = getDialogFavoriteOrderInformation().collectAsState(null),
        onCateringRecentDialogConfirmation = ::onCateringRecentDialogConfirmation,
        onCateringFavoriteDialogConfirmation = ::onCateringFavoriteDialogConfirmation,
        hideCateringCreateCartDialog = ::hideCateringCreateCartDialog,
    )
}

/**
 * id fills both id and productId. The total cost equals the base cost whatever the quantity, so
 * quantity 3 at cost 5.0 still gives 5.0. The product is added with no choices and blank custom
 * data.
 */
internal fun MenuProductUIModel.toProductCart(
    quantity: Int,
    specialInstructions: String,
    recipient: String,
) = CartProduct(
    id = id,
    productId = id,
    chainProductId = chainProductId?.toStringExpanded(),
    name = name,
    quantity = quantity,
    baseCost = cost,
    totalCost = cost,
    source = productSource,
    specialInstructions = specialInstructions,
    customData = "",
    recipient = recipient,
    choices = emptyList(),
    isUpsell = false,
)


/**
 * A missing id or chain id becomes "", a missing name becomes "", and a missing cost becomes 0.0.
 * Special instructions and pass-through data are always blank.
 */
internal fun MenuProductUIModel.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = id?.toStringExpanded() ?: "",
    chainProductId = chainProductId?.toStringExpanded() ?: "",
    name = name.orEmpty(),
    quantity = quantity,
    totalCost = (cost ?: 0.0) * quantity,
    choices = choices.toMenuOrderProductChoiceUI(),
    specialInstructions = "",
    customPassThroughData = "",
)


/**
 * Copies every scalar field unchanged, including totalCost, so the reorder list shows the cost the
 * order recorded instead of multiplying cost by quantity. Choices that are not
 * OrderStatusProductChoice instances are dropped, and a product with no choices of that type gets
 * an empty list.
 */
internal fun OrderStatusProduct.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = this.id,
    chainProductId = this.chainProductId,
    name = this.name,
    quantity = this.quantity,
    totalCost = this.totalCost,
    specialInstructions = this.specialInstructions,
    customPassThroughData = this.customPassThroughData,
    choices = this.choices.filterIsInstance<OrderStatusProductChoice>().map {
        it.toMenuOrderProductChoiceUIModel()
    },
)

/**
 * Gives the same result as toMenuOrderProductUIModel: each field is copied, and choices go through
 * toUIModel, which copies the same four choice fields as toMenuOrderProductChoiceUIModel.
 */
internal fun OrderStatusProduct.toUIModel() = MenuOrderProductUIModel(
    id = this.id,
    chainProductId = this.chainProductId,
    name = this.name,
    quantity = this.quantity,
    totalCost = this.totalCost,
    specialInstructions = this.specialInstructions,
    customPassThroughData = this.customPassThroughData,
    choices = this.choices.filterIsInstance<OrderStatusProductChoice>().map {
        it.toUIModel()
    },
)

/**
 * Only id, chain choice id, name and quantity are carried over; this conversion gives the choice
 * model no cost.
 */
internal fun OrderStatusProductChoice.toMenuOrderProductChoiceUIModel() = MenuOrderProductChoiceUIModel(
    id = this.id,
    chainChoiceId = this.chainChoiceId,
    name = this.name,
    quantity = this.quantity,
)

internal fun OrderStatusProductChoice.toUIModel() = MenuOrderProductChoiceUIModel(
    id = this.id,
    chainChoiceId = this.chainChoiceId,
    name = this.name,
    quantity = this.quantity,
)

/**
 * A favorite with null products or null images gets an empty list instead of null, and image
 * entries that are not Image instances are skipped. Every other field, including disabled and
 * isCatering, is copied as is.
 */
internal fun Favorite.toUIModel() = MenuFavoriteUIModel(
    id = this.id,
    name = this.name,
    vendorId = this.vendorId,
    vendorName = this.vendorName,
    online = this.online,
    isDefault = this.isDefault,
    products = this.products?.map {
        it.toUIModel()
    }.orEmpty(),
    disabled = this.disabled,
    imageFileName = this.imageFileName,
    images = this.images.orEmpty().filterIsInstance<Image>().map {
        it.toUIModel()
    },
    imagePath = this.imagePath,
    isCatering = this.isCatering,
)

/**
 * Null user and session ids and null section text fields become empty strings, a null section list
 * yields no sections, and null sections are skipped. When the caller omits them, the defaults are
 * no delivery mode and non-catering. The mode reaches only filterByHandoffMethod, and isCatering
 * reaches only filterByCatering.
 */
internal fun GartaTixSuggestions.toUIModel(
    deliveryMode: DeliveryMode? = null,
    isCatering: Boolean = false,
): SuggestionsUIModel {
    return SuggestionsUIModel(
        dynamicYieldUserId = dynamicYieldUserId.orEmpty(),
        dynamicYieldSessionId = dynamicYieldSessionId.orEmpty(),
        personalizedMenuUIModel = personalizedMenu.orEmpty().filterNotNull().map {
            // In each section, products go through these steps in order: entries that are not
            // RestaurantProduct are dropped, and the handoff filter removes products without an id
            // or excluded for the mode. Each survivor is then mapped with its slot id, and the
            // mapped list is filtered for availability and then for catering. For example, from A,
            // a B without an id and a C excluded for the mode, only A is mapped, and the last two
            // filters decide whether it stays.
            PersonalizedMenuUIModel(
                variationId = it.variationId.orEmpty(),
                header = it.header.orEmpty(),
                decisionId = it.decisionId.orEmpty(),
                products = it.products.orEmpty().filterIsInstance<RestaurantProduct>()
                    .filterByHandoffMethod(deliveryMode)
                    .map { product ->
                        val slotData = it.slots.orEmpty().firstOrNull { slot ->
                            slot?.chainProductId == product.chainProductId
                        }
                        // The first slot whose chain product id equals the product's supplies the slot
                        // data. A product with no matching slot, or a slot without data, gets an
                        // empty slot-data value, so it is still mapped and not dropped.
                        product.toUIModel(slotData?.slotId.orEmpty())
                    }
                    .filterAvailableProducts()
                    .filterByCatering(isCatering)
            )
        }
    )
}
