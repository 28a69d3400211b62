/*
 * Holds one menu product for display: ids, cost, calorie and quantity bounds kept as strings,
 * images, availability, chosen options and a free-form string metadata map. The derived properties
 * and checks read that map through getMetadata and turn flag entries into booleans or default
 * strings. isAvailableNow feeds the availability filtering in the menu model.
 */
package com.mobile.potbelly.compose.menu.model

import app.catalog.RestaurantProductChoice
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * slotId is the only var and defaults to null, but as a constructor property it still counts in
 * equals, hashCode and copy.
 */
data class MenuProductUIModel(
    val id: RestaurantId?,
    val chainProductId: RestaurantId?,
    val name: String?,
    val description: String,
    val cost: Double?,
    val baseCalories: String,
    val maxCalories: String,
    val caloriesSeparator: String,
    val maxQuantity: String,
    val minQuantity: String,
    val maxBasketQuantity: String,
    val minBasketQuantity: String,
    val quantityIncrement: String,
    val shortDescription: String,
    val metadata: Map<String, String>,
    val alcoholStatus: String,
    val images: List<MenuImageUIModel>,
    val availability: ProductAvailabilityUIModel?,
    val unavailableHandoffModes: List<String>,
    val quantity: Int,
    val choices: List<RestaurantProductChoice>,
    var slotId: String? = null
) {

    // region metadata
    val modifierSubDescriptionText: String
        get() = metadata.getMetadata("modifierSubDescriptionText") ?: ""

    val modifierSubTitleText: String
        get() = metadata.getMetadata("modifierSubTitleText") ?: ""

    /**
     * These flag checks match only the exact string "true", so a missing key, "True" or "1" all
     * read as false.
     */
    fun shouldShowServingDescription(): Boolean = metadata.getMetadata("showServingDescription") == "true"

    val productNoun: String
        get() = metadata.getMetadata("product-noun") ?: ""

    /**
     * Any product-type other than "bundle", including a missing one, counts as simple.
     */
    val isSimpleProduct: Boolean
        get() = metadata.getMetadata("product-type") != "bundle"

    val isOloUpsell: Boolean
        get() = metadata.getMetadata("is-upsell-category") == "true"

    val isQuickAdd: Boolean
        get() = metadata.getMetadata("no-required-modifiers") == "true"

    val isCateringProduct: Boolean
        get() = metadata.containsKey("product-category") &&
            metadata.getMetadata("product-category") == "catering"

    fun shouldHideSpecialInstructions(): Boolean = metadata.getMetadata("hide-special-instructions") == "true"

    fun shouldHideCalories(): Boolean = metadata.getMetadata("hideCalories") == "true"

    /**
     * Reads the map directly and turns an empty value into null, so callers see either a non-empty
     * source or null.
     */
    val productSource: String?
        get() = metadata["product-source"]?.let { if (it.isNotEmpty()) it else null }
    // endregion

    // region analytics
    val analyticsVariant: String
        get() = choices.joinToString(", ") { it.name ?: "" }
    // endregion

    fun isAvailableNow(): Boolean = availability?.now ?: true
}
