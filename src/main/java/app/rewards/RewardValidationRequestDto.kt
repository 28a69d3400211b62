/*
 * Holds basket id, checkout flag and promo code, serialized through
 * RewardValidationRequestDtoSerializer.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable(with = RewardValidationRequestDtoSerializer::class)
data class RewardValidationRequestDto(
    val basketId: String,
    val isCheckout: Boolean,
    val promoCode: String,
)
