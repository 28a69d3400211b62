package restaurant.dto

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Only name must be present in the input; every other field falls back to null when absent.
 * Quantity and calorie fields stay strings, and the images, choices and handoff-mode lists may
 * hold null entries.
 */
@Serializable
data class RestaurantProductDto (
    val id: RestaurantId? = null,
    val productId: RestaurantId? = null,
    val chainProductId: RestaurantId? = null,
    val name: String,
    val description: String? = null,
    val cost: Double? = null,
    val baseCalories: String? = null,
    val maxCalories: String? = null,
    val caloriesSeparator: String? = null,
    val quantity: String? = null,
    val maxQuantity: String? = null,
    val minQuantity: String? = null,
    val maxBasketQuantity: String? = null,
    val minBasketQuantity: String? = null,
    val quantityIncrement: String? = null,
    val shortDescription: String? = null,
    val metadata: List<MetadataDto>? = null,
    val alcoholStatus: String? = null,
    val images: List<ImageDto?>? = null,
    val availability: ProductAvailabilityDto? = null,
    val unavailableHandoffModes: List<ProductUnavailableHandoffModesDto?>? = null,
    val choices: List<ChoiceDto?>? = null,
)
