package cart

import kotlinx.serialization.Serializable
import vendor.RestaurantId

/**
 * Only id and label must be present when decoding; the rest default to null.
 */
@Serializable
data class CartCustomFieldDto(
    val id: RestaurantId,
    val label: String,
    val qualificationCriteria: String? = null,
    val value: String? = null,
    val isRequired: Boolean? = null,
    val validationRegex: String? = null,
    val scope: String? = null,
)
