/*
 * Carries a date and time as five integer fields plus an optional ismanualfire flag.
 */
package com.mobile.potbelly.data.network.model.basket

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeWantedRequest(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val ismanualfire: Boolean? = null
)
