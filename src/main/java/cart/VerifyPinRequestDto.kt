/*
 * Carries a single required cardNumber string, converted by VerifyPinRequestDtoSerializer.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = VerifyPinRequestDtoSerializer::class)
data class VerifyPinRequestDto(
        val cardNumber: String
)
