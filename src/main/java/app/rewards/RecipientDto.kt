/*
 * Holds a first name, encoded and decoded through RecipientDtoSerializer instead.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable(with = RecipientDtoSerializer::class)
data class RecipientDto(
    val firstName: String,
)
