/*
 * Response holding billing schemes, from which it derives the accounts of the first credit-card
 * scheme and the first gift-card scheme.
 */
package com.mobile.potbelly.data.network.model.billing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingSchemesResponse(
    @Json(name = "billingschemes") val billingSchemes: List<BillingScheme>? = null
) {
    /**
     * Computed once at construction; empty if the list, a matching scheme or that scheme's
     * accounts is null.
     */
    val creditCardAccounts: List<BillingAccount> = billingSchemes?.firstOrNull {
        it.type == "creditcard"
    }?.accounts ?: emptyList()

    val giftCardAccounts: List<BillingAccount> = billingSchemes?.firstOrNull {
        it.type == "giftcard"
    }?.accounts ?: emptyList()

    var giftCard: GiftCard? = null

}
