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

/**
 * Null singleUseCategories become an empty list. categories is mapped as-is.
 */
fun Menu2.toUIModel(): MenuUIModel {
    return MenuUIModel(
        imagePath = imagePath,
        categories = categories.map { category -> category.toUIModel() },
        singleUseCategories = singleUseCategories?.map { category -> category.toUIModel() }.orEmpty()
    )
}

/**
 * If two metadata entries share a key, associateBy keeps the last one. Null metadata, images and
 * products become empty so the UI never sees null lists.
 */
fun Category.toUIModel(): CategoryUIModel {
    return CategoryUIModel(
        categoryId = id,
        categoryName = name,
        categoryDescription = description,
        categoryMetadata = metadata?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        categoryImages = images?.map { it.toUIModel() }.orEmpty(),
        products = products?.map { productModel -> productModel.toUIModel() }.orEmpty()
    )
}

// Leaves the slot id of the UI model at its default.
fun RestaurantProduct.toUIModel(): MenuProductUIModel {
    // productId wins when present, and this.id is used only when productId is null. Null metadata,
    // images and choices become empty collections.
    return MenuProductUIModel(
        id = productId ?: this.id,
        chainProductId = chainProductId,
        name = name,
        description = description,
        cost = cost,
        baseCalories = baseCalories,
        maxCalories = maxCalories,
        caloriesSeparator = caloriesSeparator,
        maxQuantity = maxQuantity,
        minQuantity = minQuantity,
        maxBasketQuantity = maxBasketQuantity,
        minBasketQuantity = minBasketQuantity,
        quantityIncrement = quantityIncrement,
        shortDescription = shortDescription,
        metadata = metadata?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        alcoholStatus = alcoholStatus,
        images = images.orEmpty().map { it.toUIModel() },
        availability = availability?.toUIModel(),
        unavailableHandoffModes = unavailableHandoffModes,
        quantity = quantity,
        choices = choices.orEmpty()
    )
}

/**
 * Kotlin prefers the overload that needs no default values, so a call with no arguments picks the
 * version above. This one runs only when slotId is passed, and slotId is stored as new.
 */
fun RestaurantProduct.toUIModel(slotId: String? = null): MenuProductUIModel {
    return MenuProductUIModel(
        id = productId ?: this.id,
        chainProductId = chainProductId,
        name = name,
        description = description,
        cost = cost,
        baseCalories = baseCalories,
        maxCalories = maxCalories,
        caloriesSeparator = caloriesSeparator,
        maxQuantity = maxQuantity,
        minQuantity = minQuantity,
        maxBasketQuantity = maxBasketQuantity,
        minBasketQuantity = minBasketQuantity,
        quantityIncrement = quantityIncrement,
        shortDescription = shortDescription,
        metadata = metadata?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        alcoholStatus = alcoholStatus,
        images = images.orEmpty().map { it.toUIModel() },
        availability = availability?.toUIModel(),
        unavailableHandoffModes = unavailableHandoffModes,
        quantity = quantity,
        choices = choices.orEmpty(),
        new = slotId
    )
}

/**
 * Null flags map to false, so a missing always, now or isDisabled reads as not always, not now and
 * not disabled.
 */
fun ProductAvailability.toUIModel(): ProductAvailabilityUIModel {
    return ProductAvailabilityUIModel(
        always = always == true,
        now = now == true,
        description = description,
        endDate = endDate,
        startDate = startDate,
        isDisabled = isDisabled == true
    )
}

fun Image.toUIModel(): MenuImageUIModel {
    return MenuImageUIModel(
        description = imageDescription,
        fileName = imageFileName,
        groupName = groupName.toString(),
        isDefault = isDefault,
        url = url
    )
}

/**
 * A null menu stays null rather than becoming an empty model.
 */
fun MenuCategoryWrapper.toUIModel(): MenuCategoryWrapperUIModel {
    return MenuCategoryWrapperUIModel(
        menu = menu?.toUIModel()
    )
}

fun RewardValidation.toFeedbackUIModel(): RewardRuleFeedbackUIModel? {
    // Returns null when there is no modal. hasMultipleItems counts distinct missing required
    // items, so ["a", "a", "b"] gives 2 and sets it true. When details or the list is null the
    // count defaults to 1, which gives false.
    return modal?.let { rewardRuleFeedback ->
        RewardRuleFeedbackUIModel(
            category = rewardRuleFeedback.category,
            description = details?.loyaltyDescription.orEmpty(),
            isCheckout = rewardRuleFeedback.isCheckout,
            subtitle = rewardRuleFeedback.subtitle,
            title = rewardRuleFeedback.title,
            type = rewardRuleFeedback.type,
            isBogo = isBogo,
            hasMultipleItems = if (details?.missingRequiredItems?.distinct()?.size ?: 1 > 1) true else false,
            icon = when {
                // Order matters. A checkout sub-total alert takes this icon even when the reward
                // is also BOGO. BOGO is checked only after that, and any other feedback gets the
                // generic promo icon.
                rewardRuleFeedback.isCheckout && rewardRuleFeedback.category == RewardRuleCategory.SUB_TOTAL_NOT_REACHED -> R.drawable.ic_alert_yellow
                isBogo -> R.drawable.ic_bogo_placeholder
                else -> R.drawable.ic_promo_placeholder_2
            }
        )
    }
}
