/*
 * Holds a user's saved delivery addresses, read from the JSON key "deliveryaddresses".
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.mobile.potbelly.data.network.model.basket.DispatchAddress
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserDeliveryAddressesResponse(
        @Json(name = "deliveryaddresses")
        val addresses: List<DispatchAddress>
)
