/*
 * Holds optional orderRef and id plus a required ignoreUnavailableProducts flag, serialized by
 * CreatePreviousOrderCartRequestDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = CreatePreviousOrderCartRequestDtoSerializer::class)
data class CreatePreviousOrderCartRequestDto(
    val orderRef : String? = null,
    val id : String? = null,
    val ignoreUnavailableProducts: Boolean
)
