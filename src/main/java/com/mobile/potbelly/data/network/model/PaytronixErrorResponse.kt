/*
 * Error body whose fields both have defaults, so any missing key still parses.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaytronixErrorResponse(
    val errorMessage: String = "",
    val StatusCode: Int = 0
)
