package com.mobile.potbelly.ui.menu.categories

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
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
import app.catalog.Category
import app.catalog.Menu2
import app.catalog.MenuCategoryWrapper
import app.catalog.RestaurantProduct
import sale.RewardRuleCategory
import app.sale.RewardValidation
import menu.ProductAvailability
import app.billing.Image
import app.billing.OrderTimePreference
import app.checkout2.DeliveryMode

/**
 * This has to be called from a composable because collectAsState needs a composition to read from.
 */
@Composable
fun MenuCategoriesViewModel.toState(): MenuCategoriesScreenState {
    // Each collectAsState ties a flow to this composition and sets the value shown before the
    // first emission, such as false for dialogs and "" for text. Transferring a basket always uses
    // pickup and ASAP, whatever handoff mode is collected here.
    return MenuCategoriesScreenState(
        isCateringMenu = this.isCateringMenu.collectAsState(),
        loadingIndicator = this.loadingIndicator.collectAsState(initial = false),
        menuImagePath = this.imagePath.collectAsState(initial = ""),
        handoffSummaryState = HandoffSummaryState(
            handoffMode = this.handoffMode.collectAsState(),
            handoffRestaurantAddress = this.handoffRestaurantAddress.collectAsState(initial = ""),
            handoffRestaurantName = this.handoffRestaurantName.collectAsState(initial = ""),
            onChangeClicked = { onChangeClicked() }
        ),
        menuCategoriesList = this.menuCategoriesList.collectAsState(initial = emptyList()),
        onChangeClicked = ::onChangeClicked,
        onCategoryClicked = { selectedCategoryId -> onCategoryClicked(selectedCategoryId) },
        navigateToLocationHandoff = this.navigateToLocationHandoff.collectAsState(initial = false),
        navigateToLocationHandoffScreen = { navigateToLocationHandoffScreen() },
        failedToLoadMenu = this.failedToLoadMenu.collectAsState(initial = false),
        onTryAgain = ::refetchMenuCategories,
        newRestaurantDetail = this.newRestaurant.collectAsState(initial = null),
        showOfflineVendorDialog = showOfflineVendorDialog.collectAsState(initial = false),
        showUnavailableProductDialog = showUnavailableItemSnackbar.collectAsState(initial = false),
        onHideUnavailableProductDialog = ::hideUnavailableToast,
        showTransferDialog = showTransferDialog.collectAsState(initial = false),
        showRemoveInvalidProductsDialog = showRemoveItemsDialog.collectAsState(initial = false),
        onHideShareableDialogs = { hideDialogs() },
        onTransferBasketClicked = { restaurantId ->
            this.transferBasket(
                restaurantId = restaurantId,
                handoffMode = DeliveryMode.PICKUP,
                handoffTime = OrderTimePreference.ASAP
            )
        },
        onRemoveInvalidProductsClicked = { restaurantId ->
            this.removeAllInvalidProducts(restaurantId = restaurantId)
        },
        showLocationTooltipState = LocationTooltipState(
            showLocationTooltip = this.showLocationTooltip.collectAsState(initial = false) as MutableState<Boolean>,
            locationTooltipType = this.locationTooltipType.collectAsState(initial = LocationTooltipType.None) as MutableState<LocationTooltipType>,
            onClickLocationTooltip = this::onClickLocationTooltip
        ),
        onConfirmOfflineVendor = { this.confirmOfflineVendor() }
    )
}
