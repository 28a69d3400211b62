/*
 * Holds one saved custom-field choice: a field id under key fieldid, and its value.
 */
package data.model.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SavedProductChoiceCustomFieldDtoSerializer::class)
data class SavedProductChoiceCustomFieldDto(
    @SerialName("fieldid")
    val fieldId: String,
    val value: String
)
