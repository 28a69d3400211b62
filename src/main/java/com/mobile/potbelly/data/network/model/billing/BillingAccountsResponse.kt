/*
 * Response wrapper for the list under "billingaccounts", null when that key is absent.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BillingAccountsResponse(
    @Json(name = "billingaccounts") val billingAccounts: List<BillingAccount>? = null
)
