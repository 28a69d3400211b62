/*
 * Holds one product record as immutable data: ids typed as the BigDecimal alias RestaurantId, a
 * nullable cost, and an optional list of chosen options.
 */
package app.catalog

import menu.ProductAvailability
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Quantity and calorie limits are strings, so callers must parse them before comparing numbers;
 * only quantity is an Int.
 */
data class RestaurantProduct(
    val id: RestaurantId?,
    val productId: RestaurantId?,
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
    val metadata: List<Any>?,
    val alcoholStatus: String,
    val images: List<Any>?,
    val availability: ProductAvailability?,
    val unavailableHandoffModes: List<Any>,
    val quantity: Int,
    val choices: List<RestaurantProductChoice>?,
)
