/*
 * Adapts a MenuCategoriesViewModel into the MenuCategoriesScreenState that the menu categories
 * screen renders. Each view-model flow is collected into a Compose State, so the screen recomposes
 * whenever a flow emits. Each user action goes back to the same view model as a callback. Data
 * thus moves from view model to screen state, and events move from the screen back to view-model
 * methods.
 */
package com.mobile.potbelly.ui.menu.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.map
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.menu.categories.HandoffSummaryState
import com.mobile.potbelly.compose.menu.categories.LocationTooltipState
import com.mobile.potbelly.compose.menu.categories.LocationTooltipType
import com.mobile.potbelly.compose.menu.categories.MenuCategoriesScreenState
import com.mobile.potbelly.compose.menu.categories.model.MenuCategoryWrapperUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.ProductAvailabilityUIModel
import app.catalog.MenuCategoryWrapper
import app.catalog.RestaurantProduct
import app.sale.RewardValidation
import menu.ProductAvailability
import app.billing.Image
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode

/**
 * Must run inside composition because collectAsState keeps each flow subscribed only while the
 * caller stays composed. Flows collected with no initial value use the StateFlow overload and
 * start from their current value. The others show the given default, such as false, an empty
 * string, an empty list, null or LocationTooltipType.None, until their first emission.
 */
@Composable
fun MenuCategoriesViewModel.toState(): MenuCategoriesScreenState {
    // The unavailable-item snackbar depends only on whether the emitted collection is non-empty,
    // so an empty one hides it. Transferring the basket always requests pickup with an ASAP order
    // time, whatever handoff mode is current. Both the transfer and the removal of invalid items
    // use the restaurant id that the screen passes in.
    return MenuCategoriesScreenState(
        isCateringMenu = this.isCateringMenu.collectAsState(),
        loadingIndicator = this.loadingIndicator.collectAsState(initial = false),
        imagePath = this.imagePath.collectAsState(initial = ""),
        handoffState = HandoffSummaryState(
            handoffModeInformation = this.handoffMode.collectAsState(),
            restaurantAddress = this.handoffRestaurantAddress.collectAsState(initial = ""),
            restaurantName = this.handoffRestaurantName.collectAsState(initial = ""),
            onChangeClicked = { onChangeClicked() }
        ),
        categoriesList = this.menuCategoriesList.collectAsState(initial = emptyList()),
        onChangeClicked = ::onChangeClicked,
        onCategoryClicked = { selectedCategoryId -> onCategoryClicked(selectedCategoryId) },
        navigateToLocationHandoff = this.navigateToLocationHandoff.collectAsState(initial = false),
        onNavigateToLocationHandoff = { navigateToLocationHandoffScreen() },
        failedToLoadMenu = this.failedToLoadMenu.collectAsState(initial = false),
        retryClicked = ::refetchMenuCategories,
        newRestaurant = this.newRestaurant.collectAsState(initial = null),
        showOfflineVendorDialog = showOfflineVendorDialog.collectAsState(initial = false),
        showUnavailableItemSnackbar = showUnavailableItemSnackbar.map { it.isNotEmpty() }.collectAsState(initial = false),
        hideUnavailableItemSnackbar = ::hideUnavailableToast,
        showTransferDialog = showTransferDialog.collectAsState(initial = false),
        showRemoveItemsDialog = showRemoveItemsDialog.collectAsState(initial = false),
        hideDialogs = { hideDialogs() },
        transferBasket = { restaurantId ->
            this.transferBasket(
                restaurantId = restaurantId,
                deliveryMode = DeliveryMode.PICKUP,
                timeMode = OrderTimePreference.ASAP
            )
        },
        confirmRemoveItems = { restaurantId ->
            this.removeAllInvalidProducts(restaurantId = restaurantId)
        },
        locationTooltipState = LocationTooltipState(
            showLocationTooltip = this.showLocationTooltip.collectAsState(initial = false) as MutableState<Boolean>,
            locationTooltipType = this.locationTooltipType.collectAsState(initial = LocationTooltipType.None) as MutableState<LocationTooltipType>,
            onClickLocationTooltip = this::onClickLocationTooltip
        ),
        confirmOfflineVendor = { this.confirmOfflineVendor() }
    )
}
