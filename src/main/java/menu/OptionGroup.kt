/*
 * Groups the options offered for one modifier, with selection and quantity limits stored as
 * strings and a flag for hiding choice costs. An Option can itself hold OptionGroup lists, so
 * groups and options nest recursively.
 */
package menu

import app.catalog.RestaurantMetadata
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

data class OptionGroup(
    val id: RestaurantId,
    val chainModifierId: RestaurantId,
    val description: String,
    val mandatory: Boolean,
    val options: ArrayList<Option>,
    val minSelects: String,
    val maxSelects: String,
    val minAggregateQuantity: String,
    val maxAggregateQuantity: String,
    val minChoiceQuantity: String,
    val maxChoiceQuantity: String,
    val supportsChoiceQuantities: Boolean,
    val choiceQuantityIncrement: String,
    val availability: MenuAvailability,
    val metadata: List<RestaurantMetadata>?,
    val explanationText: String?,
    val hideChoiceCost: Boolean
)
