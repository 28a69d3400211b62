/*
 * Describes one selectable menu option with its cost, calories, nested modifier groups, custom
 * fields and availability. Metadata entries are searched by a case-insensitive key prefix to find
 * a display group name or an image URL entry.
 */
package menu

import app.catalog.RestaurantMetadata
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class Option(
    val id: RestaurantId,
    val chainOptionId: RestaurantId,
    val name: String,
    val isDefault: Boolean,
    val cost: Double,
    val children: Boolean,
    val modifiers: List<OptionGroup>?,
    val fields: List<OptionCustomField>?,
    val menuItemLabels: ArrayList<MenuItemLabel>,
    val baseCalories: String,
    val maxCalories: String,
    val caloriesSeparator: String,
    val adjustsParentPrice: Boolean,
    val adjustsParentCalories: Boolean,
    val availability: ProductAvailability,
    val metadata: List<RestaurantMetadata>?
) {
    fun getDisplayGroupName(): String {
        // Returns an empty string when metadata is null or no key matches; the first matching
        // entry wins.
        return this.metadata?.firstOrNull { it.key.startsWith("display-group-option-name", true) }?.value
            ?: ""
    }

    fun findImageUrl(): RestaurantMetadata? {
        return this.metadata?.firstOrNull { it.key.startsWith("image-url", true) }
    }
}
