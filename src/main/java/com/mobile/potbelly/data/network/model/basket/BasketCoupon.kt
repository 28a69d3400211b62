/*
 * A coupon in JSON form: couponcode is required, and description is optional with a null default.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BasketCoupon(
    @Json(name = "couponcode")
    val couponCode: String,
    val description: String? = null
)
