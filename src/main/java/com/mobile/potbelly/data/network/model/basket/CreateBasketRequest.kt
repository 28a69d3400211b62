/*
 * JSON request with a required vendor id and an optional token.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateBasketRequest(
        val vendorid: Long,
        val authtoken: String? = null
)
