package cart

import kotlinx.serialization.Serializable

/**
 * Represents a coupon/promo code in the cart.
 *
 * @property couponCode The coupon code
 * @property description Optional description of the coupon
 */
@Serializable
data class CouponDto(
    val couponCode: String,
    val description: String? = null
) {
    /**
     * The empty companion lets extension functions be declared on CouponDto.Companion.
     */
    companion object
}
