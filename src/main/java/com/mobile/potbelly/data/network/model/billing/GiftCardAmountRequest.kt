/*
 * Holds a gift card number and pin; the number uses the JSON key cardnumber.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GiftCardAmountRequest(
        @Json(name = "cardnumber")
        val cardNumber: String,
        val pin: String
)
