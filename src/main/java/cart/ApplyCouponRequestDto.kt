/*
 * Carries a coupon code with an optional type and comp amount, both defaulting to null.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = ApplyCouponRequestDtoSerializer::class)
data class ApplyCouponRequestDto(
    val couponCode: String,
    val couponType: String? = null,
    val compAmount: Double? = null,
)
