package com.mobile.potbelly.data.network.model.billing

import com.mobile.potbelly.R
import com.mobile.potbelly.domain.order.model.payment.CardInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
class BillingAccount(
    @Json(name = "accountid") val accountId: Long?,
    @Json(name = "accounttype") val accountType: String?,
    @Json(name = "cardtype") val cardType: String?,
    val expiration: String?,
    @Json(name = "cardsuffix") val cardSuffixValue: String? = null,
    @Json(name = "isdefault") val isDefault: Boolean = false
) : CardInfo {
    override fun getCardIcon(): Int {
        // Matching ignores case. A null or unlisted card type falls back to the generic card icon.
        return when (cardType?.lowercase(Locale.getDefault())) {
            "mastercard" -> R.drawable.img_mastercard
            "amex" -> R.drawable.img_amex
            "visa" -> R.drawable.img_visa
            "discover" -> R.drawable.img_discover
            else -> R.drawable.ic_credit_card
        }
    }

    override fun getCardSuffix(): String {
        return cardSuffixValue ?: ""
    }

    override fun getDisplayName(): String {
        return cardType ?: "Credit Card"
    }

    override fun getFormattedExpiration(): String {
        // expiration is expected as year and month, e.g. "2027-04". Appending "-1" gives
        // "2027-04-1", which matches the single-digit day and formats as "04/27". A null
        // expiration becomes "null-1", and neither it nor any other shape parses;
        // those give an empty string.
        val inputFormatter = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-d")
        val outputFormatter = java.time.format.DateTimeFormatter.ofPattern("MM/yy")
        val tempExpiry = expiration + "-1"
        val date = try {
            java.time.LocalDate.parse(tempExpiry, inputFormatter)
        } catch (e: java.time.format.DateTimeParseException) {
            return ""
        }
        return date.format(outputFormatter)
    }
}
