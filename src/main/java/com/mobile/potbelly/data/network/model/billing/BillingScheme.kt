/*
 * Payment scheme with a required id and type, and an optional accounts list.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingScheme(
    val id: Long,
    val type: String,
    val accounts: List<BillingAccount>? = null
)
