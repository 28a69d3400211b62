/*
 * Holds a message and a number, which default to an empty string and zero when absent.
 */
package com.mobile.potbelly.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObviLiaResponse(val message: String = "", val num: Int = 0)
