package app.billing.dto

import app.billing.BillingBalance
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, only message may be absent. balance, success and supportstip are required.
 */
@Serializable
@SerialName("com.syladex.kmpignite.data.model.BillingBalanceDto")
data class BillingBalanceDto(
    @SerialName("balance")
    val balance: Double,
    @SerialName("success")
    val success: Boolean,
    @SerialName("message")
    val message: String? = null,
    @SerialName("supportstip")
    val supportsTip: Boolean
) {
    /** The balance as the app's domain holds it; an absent message is empty. */
    fun toBillingBalance(): BillingBalance = BillingBalance(balance, success, message ?: "", supportsTip)
}
