/*
 * Carries a gift card balance, optional message and success flag.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiftCardBalance(
  val balance: Float,
  val message: String? = null,
  val success: Boolean
)
