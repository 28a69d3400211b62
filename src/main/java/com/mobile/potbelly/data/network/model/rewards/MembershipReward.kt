/*
 * Holds one reward from a membership and formats its available quantity either as currency or as a
 * rounded count.
 */
package com.mobile.potbelly.data.network.model.rewards

import com.mobile.potbelly.util.CurrencyFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt

@JsonClass(generateAdapter = true)
class MembershipReward(
    @Json(name = "expirationdate") val expirationDate: String? = null,
    @Json(name = "quantityavailable") val quantityAvailable: Float = 0f,
    val label: String,
    val reference: String,
    val description: String? = "",
    @Json(name = "membershipid") val membershipId: Long,
    val expirations: List<RewardExpiration>? = null,
    @Json(name = "isdollarquantity") val isDollarQuantity: Boolean = false,
) {
    var isActive: Boolean = false

    /**
     * Dollar quantities go to the formatter; others round to the nearest integer with ties going
     * up, so 2.5f shows as x3 and 2.4f as x2.
     */
    fun formatQuantity(currencyFormatter: CurrencyFormatter): String = if (isDollarQuantity) {
        currencyFormatter.format(quantityAvailable, false)
    } else {
        "x${quantityAvailable.roundToInt()}"
    }
}
