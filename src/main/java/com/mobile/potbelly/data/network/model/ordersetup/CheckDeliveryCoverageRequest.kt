/*
 * Holds a street address, a time-wanted mode and an optional UTC time for Moshi JSON, with
 * handoffmode defaulting to "dispatch".
 */
package com.mobile.potbelly.data.network.model.ordersetup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckDeliveryCoverageRequest(
    val street: String,
    val city: String,
    val zipcode: String,
    val timewantedmode: String,
    val timewantedutc: String? = null,
    val handoffmode: String = "dispatch"
)
