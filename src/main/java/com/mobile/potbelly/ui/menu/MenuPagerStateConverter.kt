package com.mobile.potbelly.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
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
import gartatix.GartaTixSuggestions
import app.entity.Favorite
import app.entity.OrderStatusProduct
import app.entity.OrderStatusProductChoice
import app.entity.RecentOrder
import app.order.OrderProduct
import app.order.OrderProductChoice

// Drops products without an id and, when a delivery mode is given, those not offered for it.
internal fun List<RestaurantProduct>.filterByHandoffMethod(deliveryMode: DeliveryMode?): List<RestaurantProduct> {
    // Products without an id are always dropped. With a delivery mode, a product is also dropped
    // when its unavailable modes contain that mode's handoff icon value.
    return if (deliveryMode != null) {
        filter { it.identifier != null }
            .filterNot { it.unavailableHandoffModes.contains(deliveryMode.handoffModeIcon) }
    } else {
        filter { it.identifier != null }
    }
}

@Composable
internal fun MenuPagerViewModel.toState(): MenuPagerScreenState {
    // Each collectAsState call makes its own subscription. The selected category index is
    // collected twice, once without an initial value for the items list and once with 0 for the
    // screen. Both read the same flow.
    return MenuPagerScreenState(
        loadingIndicator = loadingIndicator.collectAsState(false),
        handoffSummaryState = HandoffSummaryState(
            handoffMode = handoffMode.collectAsState(),
            restaurantAddress = handoffRestaurantAddress.collectAsState(""),
            restaurantName = handoffRestaurantName.collectAsState(""),
        ) { onChangeClicked() },
        menuCategories = menuCategoriesList.collectAsState(emptyList()),
        menuItemsListState = mutableStateOf(MenuItemsListState(
            menuCategories = menuCategoriesList.collectAsState(),
            imagePath = imagePath.collectAsState(),
            menuItemListOffset = menuItemListOffset.collectAsState(),
            selectedCategoryIndex = selectedCategoryIndex.collectAsState() as MutableState<Int>,
            scrollDrivenCategoryChange = scrollDrivenCategoryChange.collectAsState() as MutableState<Boolean>,
            shouldScrollList = shouldScrollList.collectAsState(),
            scrolledToTabIndex = scrolledToTabIndex,
            onItemClick = ::onClickAddToOrder,
            onResetScrollState = ::updateShouldScrollList,
            savedScrollIndex = savedScrollIndex.collectAsState(-1),
            savedScrollOffset = savedScrollOffset.collectAsState(0),
            shouldRestoreScrollPosition = shouldRestoreScrollPosition.collectAsState(false),
            onClearScrollPositionRestoration = ::clearScrollPositionRestoration,
            onScrollPositionChanged = ::updateCurrentGridScrollPosition,
        )),
        onTabSelected = ::onTabSelected,
        selectedCategoryIndex = selectedCategoryIndex.collectAsState(0) as MutableState<Int>,
        scrollDrivenCategoryChange =  scrollDrivenCategoryChange.collectAsState(false) as MutableState<Boolean>,
        reorderState = toReorderState(),
        onChangeClicked = ::onChangeClicked,
        showAddedToBagSnackbar = showAddedToBagSnackbar.collectAsState(false),
        showFailureToAddToBagSnackbar = showFailureToAddToBagSnackbar.collectAsState(false),
        showUnavailableItemSnackbar = showUnavailableItemSnackbar.collectAsState(false),
        failedToLoadMenu = failedToLoadMenu.collectAsState(false),
        refetchMenuCategories = ::refetchMenuCategories,
        dismissSnackbarOnErrorDisplayed = ::dismissSnackbar,
        favoritesLimitReached = favoritesLimitReached.collectAsState(false),
        showDialogErrorText = showDialogErrorText.collectAsState(""),
        saveScrollPosition = ::saveScrollPosition,
        restoreScrollPosition = ::restoreScrollPosition,
        clearScrollPosition = ::clearScrollPosition,
        onScrollPositionChanged = ::saveScrollPosition,
        suggestionData = SuggestionData(
            suggestions = gartaTixSuggestions.collectAsState(null),
            suggestionClicked = ::suggestionClicked,
            basePath = basePath.collectAsState(""),
            hasCurrentBasket = hasCurrentBasket.collectAsState(false),
            showAddedToBagToast = showAddedToBagToast.collectAsState(),
            shouldShowAddedToBagSnackBar = showFailureToAddToBagSnackbar.collectAsState(),
            shouldShowAddedToBagSnackBarDismiss = ::dismissSnackbar,
            isAuthenticated = isAuthenticated.collectAsState(false),
            isPersonalizedMenuVisible = isPersonalizedMenuVisible.collectAsState(false),
            isPersonalizedMenuExpanded = isPersonalizedMenuExpanded.collectAsState(false) as MutableState<Boolean>,
            onExpandUpdated = ::onExpandUpdated,
            suggestionViewed = ::suggestionViewed,
        ),
        updateOnResume = ::updateOnResume,
        dismissFavoriteSnackbar = { dismissFavoriteSnackbar() },
    )
}

@Composable
internal fun MenuPagerViewModel.toReorderState(): MenuReorderState {
    // The favorite name and the dialog visibility are each collected twice, once for the dialog
    // and once for the screen. Both copies follow the same flow.
    return MenuReorderState(
        recentOrders = recentOrders.collectAsState(),
        favoriteOrders = favoriteOrders.collectAsState(),
        imagePath = imagePath.collectAsState(),
        onMakeFavorite = ::onMakeFavoriteRecentOrderClick,
        favoriteOrderName = favoriteOrderName.collectAsState(),
        dialogState = mutableStateOf(DialogWithTextFieldState(
            dialogTextInput = favoriteOrderName.collectAsState(),
            dialogError = showDialogErrorText.collectAsState(),
            onPrimaryClick = ::onConfirmDialog,
            onDismissRequest = ::onDismissDialog,
            isVisible = showDialog.collectAsState(),
            onTextChange = ::updateFavoriteOrderName,
       )),
        removeFavorite = ::onRemoveFavoriteClick,
        addFavorite = ::onAddFavoriteOrderToBag,
        addRecent = ::onAddRecentOrderToBag,
        loadingIndicator = loadingIndicator.collectAsState(),
        dialogVisible = showDialog.collectAsState(),
        showCateringResetDialog = showCateringResetDialog.collectAsState(false),
        recentOrderInformation = dialogRecentOrderInformation.collectAsState(null),
        favoriteOrderInformation = dialogFavoriteOrderInformation.collectAsState(null),
        onDialogRecentConfirmation = ::onCateringRecentDialogConfirmation,
        onDialogFavoriteConfirmation = ::onCateringFavoriteDialogConfirmation,
        onDialogDismiss = ::hideCateringCreateCartDialog,
    )
}

/**
 * id fills both id and productId. Price equals the unit cost whatever the quantity, so quantity 3
 * at cost 5.0 still gives price 5.0. The product is added with no choices and blank delivery
 * instructions.
 */
internal fun MenuProductUIModel.toProductCart(
    quantity: Int,
    specialInstructions: String,
    recipient: String,
) = CartProduct(
    id = id,
    productId = id,
    chainProductId = chainProductId?.unbox(),
    name = name,
    quantity = quantity,
    unitPrice = cost,
    price = cost,
    productSource = productSource,
    specialInstructions = specialInstructions,
    deliveryInstructions = "",
    recipient = recipient,
    choices = emptyList(),
    manuallyReloaded = false,
)


/**
 * A missing id or chain id becomes "", a missing name becomes "", and a missing cost becomes 0.0.
 * Currency and quoted cost are always blank.
 */
internal fun MenuProductUIModel.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = id?.unbox() ?: "",
    chainProductId = chainProductId?.unbox() ?: "",
    name = name.orEmpty(),
    quantity = quantity,
    price = cost ?: 0.0,
    choices = choices.toMenuOrderProductChoiceUI(),
    currency = "",
    quotedCost = "",
)


internal fun OrderStatusProduct.toMenuOrderProductUIModel() = MenuOrderProductUIModel(
    id = this.id,
    chainProductId = this.chainProductId,
    name = this.name,
    quantity = this.quantity,
    price = this.price,
    currency = this.currency,
    quotedCost = this.quotedCost,
    choices = this.choices.map {
        it.toMenuOrderProductChoiceUIModel()
    },
)

/**
 * Produces the same fields as toMenuOrderProductUIModel, with choices mapped through the matching
 * toUIModel.
 */
internal fun OrderStatusProduct.toUIModel() = MenuOrderProductUIModel(
    id = this.id,
    chainProductId = this.chainProductId,
    name = this.name,
    quantity = this.quantity,
    price = this.price,
    currency = this.currency,
    quotedCost = this.quotedCost,
    choices = this.choices.map {
        it.toUIModel()
    },
)

internal fun OrderStatusProductChoice.toMenuOrderProductChoiceUIModel() = MenuOrderProductChoiceUIModel(
    optionGroupId = this.optionGroupId,
    optionGroupName = this.optionGroupName,
    optionName = this.optionName,
    quantity = this.quantity,
)

internal fun OrderStatusProductChoice.toUIModel() = MenuOrderProductChoiceUIModel(
    optionGroupId = this.optionGroupId,
    optionGroupName = this.optionGroupName,
    optionName = this.optionName,
    quantity = this.quantity,
)

/**
 * Null products or image paths become empty lists, so consumers never see null there.
 */
internal fun Favorite.toUIModel() = MenuFavoriteUIModel(
    id = this.id,
    clientId = this.clientId,
    kind = this.kind,
    description = this.description,
    productId = this.productId,
    name = this.name,
    products = this.products?.map {
        it.toUIModel()
    }.orEmpty(),
    restaurantName = this.restaurantName,
    restaurantDescription = this.restaurantDescription,
    imagePaths = this.imagePaths.orEmpty().map {
        it.toUIModel()
    },
    shared = this.shared,
    order = this.order,
)

/**
 * With the defaults (no delivery mode, not catering), only the id filter applies from the handoff
 * step. Catering filtering still runs with false.
 */
internal fun GartaTixSuggestions.toUIModel(
    deliveryMode: DeliveryMode? = null,
    isCatering: Boolean = false,
): SuggestionsUIModel {
    return SuggestionsUIModel(
        requestId = requestId,
        vertical = vertical,
        personalizedMenus = personalizedMenus.map {
            PersonalizedMenuUIModel(
                id = it.id,
                title = it.title,
                description = it.description,
                products = it.products
                    .filterByHandoffMethod(deliveryMode)
                    .map { product ->
                        val slotData = it.slots.firstOrNull { slot ->
                            slot.id == product.productId
                        }
                        // The first slot whose id equals the product's productId supplies the slot
                        // data. A product with no matching slot, or a slot without data, gets an
                        // empty slot-data value, so it is still mapped and not dropped.
                        product.toUIModel(slotData?.slotData.orEmpty())
                    }
                    .filterAvailableProducts()
                    .filterByCatering(isCatering)
            )
        }
    )
}
