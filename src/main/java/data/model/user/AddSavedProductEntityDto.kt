/*
 * Holds the fields for adding a saved product; choices defaults to null and may hold null entries.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = AddSavedProductEntityDtoSerializer::class)
data class AddSavedProductEntityDto(
    val chainProductId: String,
    val recipient: String,
    val specialInstructions: String,
    val quantity: Int,
    val choices: List<RequestSavedProductChoiceDto?>? = null
)
