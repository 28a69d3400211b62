/*
 * Pairs a saved product's name with its entity, through AddSavedProductDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = AddSavedProductDtoSerializer::class)
data class AddSavedProductDto(
  val name: String,
  val product: AddSavedProductEntityDto
)
