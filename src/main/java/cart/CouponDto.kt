package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Represents a coupon/promo code in the cart.
 *
 * @property couponCode The coupon code
 * @property description Optional description of the coupon
 */
@Serializable(with = CouponDtoSerializer::class)
data class CouponDto(
    val couponCode: String,
    val description: String? = null
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, couponCode: String?, description: String?) : this(
        couponCode = run { checkFields(seen0, 1, CouponDtoSerializer.descriptor); couponCode as String },
        description = if (seen0 and 2 != 0) description else null,
    )

    /**
     * The empty companion lets extension functions be declared on CouponDto.Companion.
     */
    companion object
}
