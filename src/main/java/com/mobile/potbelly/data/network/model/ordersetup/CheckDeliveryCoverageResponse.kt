/*
 * Holds a delivery-coverage result: a required candeliver flag and a message that defaults to
 * null.
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckDeliveryCoverageResponse(

    @Json(name = "candeliver")
    val canDeliver: Boolean,

    @Json(name = "message")
    val message: String? = null,

    )
