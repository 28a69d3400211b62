/*
 * Request body carrying the coupon code to remove, written under the couponcode key.
 */
package cart

import kotlinx.serialization.Serializable

@Serializable(with = RemoveCouponRequestDtoSerializer::class)
data class RemoveCouponRequestDto constructor(val couponCode: String)
