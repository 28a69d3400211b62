package app.model.product

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Fields with a default may be missing from the input, but every other field, such as
 * choiceQuantityIncrement, must be present or decoding fails.
 */
@Serializable
public data class OptionGroupDto(
    val id: RestaurantId,
    val chainModifierId: RestaurantId,
    val description: String,
    val mandatory: Boolean,
    val options: List<OptionDto>,
    val minSelects: String? = null,
    val maxSelects: String? = null,
    val minAggregateQuantity: String? = null,
    val maxAggregateQuantity: String? = null,
    val minChoiceQuantity: String? = null,
    val maxChoiceQuantity: String? = null,
    val supportsChoiceQuantities: Boolean,
    val choiceQuantityIncrement: String,
    val availability: MenuAvailabilityDto,
    val metadata: List<MetadataDto>? = null,
    val explanationText: String? = null,
    val hideChoiceCost: Boolean,
) {
    public companion object
}
