package com.mobile.potbelly.ui.menu.categories

import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.cart.model.RewardRuleFeedbackUIModel
import com.mobile.potbelly.compose.menu.categories.model.MenuCategoryWrapperUIModel
import com.mobile.potbelly.compose.menu.model.CategoryUIModel
import com.mobile.potbelly.compose.menu.model.MenuImageUIModel
import com.mobile.potbelly.compose.menu.model.MenuProductUIModel
import com.mobile.potbelly.compose.menu.model.MenuUIModel
import com.mobile.potbelly.compose.menu.model.ProductAvailabilityUIModel
import app.catalog.Category
import app.catalog.Menu as Menu2
import app.catalog.MenuCategoryWrapper
import app.catalog.RestaurantMetadata
import app.catalog.RestaurantProduct
import app.rewards.RewardRuleCategory
import app.sale.RewardValidation
import menu.ProductAvailability
import app.billing.Image

// The mappers from the ordering API's menu to the menu screens' UI models (moved here from
// MenuCategoriesStateConverter.kt, which keeps the screen state).

/**
 * Null singleUseCategories become an empty list. categories is mapped as-is.
 */
fun Menu2.toUIModel(): MenuUIModel {
    return MenuUIModel(
        imagePath = imagePath,
        categories = categories.filterIsInstance<Category>().map { category -> category.toUIModel() },
        singleUseCategories = singleUseCategories?.filterIsInstance<Category>()?.map { category -> category.toUIModel() }.orEmpty()
    )
}

/**
 * If two metadata entries share a key, associateBy keeps the last one. Null metadata, images and
 * products become empty so the UI never sees null lists.
 */
fun Category.toUIModel(): CategoryUIModel {
    return CategoryUIModel(
        id = id,
        name = name,
        description = description,
        metadata = metadata?.filterIsInstance<RestaurantMetadata>()?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        images = images?.filterIsInstance<Image>()?.map { it.toUIModel() }.orEmpty(),
        menuProducts = products?.filterIsInstance<RestaurantProduct>()?.map { productModel -> productModel.toUIModel() }.orEmpty()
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
        metadata = metadata?.filterIsInstance<RestaurantMetadata>()?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        alcoholStatus = alcoholStatus,
        images = images.orEmpty().filterIsInstance<Image>().map { it.toUIModel() },
        availability = availability?.toUIModel(),
        unavailableHandoffModes = unavailableHandoffModes.map { it.toString() },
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
        metadata = metadata?.filterIsInstance<RestaurantMetadata>()?.associateBy(
            keySelector = { it.key },
            valueTransform = { it.value }
        ).orEmpty(),
        alcoholStatus = alcoholStatus,
        images = images.orEmpty().filterIsInstance<Image>().map { it.toUIModel() },
        availability = availability?.toUIModel(),
        unavailableHandoffModes = unavailableHandoffModes.map { it.toString() },
        quantity = quantity,
        choices = choices.orEmpty(),
    ).also { it.slotId = slotId }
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
        description = description,
        fileName = fileName,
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
            tooltipText = details?.loyaltyDescription.orEmpty(),
            isCheckout = rewardRuleFeedback.isCheckout,
            subtitle = rewardRuleFeedback.subtitle,
            title = rewardRuleFeedback.title,
            type = rewardRuleFeedback.type,
            isBogo = isBogo,
            usePluralString = if (details?.missingRequiredItems?.distinct()?.size ?: 1 > 1) true else false,
            imageResourceId = when {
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
