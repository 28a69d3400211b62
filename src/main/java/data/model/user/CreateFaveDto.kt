/*
 * Carries a basket id, a description and a default flag, serialized through
 * CreateFaveDtoSerializer.
 */
package data.model.user

import kotlinx.serialization.Serializable

@Serializable(with = CreateFaveDtoSerializer::class)
public data class CreateFaveDto(
  public val basketId: String,
  public val description: String,
  public val isDefault: Boolean,
)
