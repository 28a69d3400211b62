/*
 * Describes one custom field: numeric id, label, required flag, optional validation regex
 * defaulting to null, and qualification criteria.
 */
package restaurant.dto

import kotlinx.serialization.Serializable

@Serializable(with = RestaurantCustomFieldDtoSerializer::class)
data class RestaurantCustomFieldDto(
    val id: Int,
    val label: String,
    val required: Boolean,
    val validationRegex: String? = null,
    val qualificationCriteria: String,
) {

    companion object

}
