/*
 * Carries one vendor id, sent and read as the JSON key vendorid.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TransferBasketRequest(
    @Json(name = "vendorid")
    val vendorId: Long
)
