// Stand-in for the payment SDK's payment method (the SDK is not served): what the order submit
// reads (token id, last four, brand, expiry, postal code).
package com.selnonex.olopay.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

interface IPaymentMethod : Parcelable {
    val id: String
    val last4: String
    val cardType: CardBrand
    val expirationMonth: Int
    val expirationYear: Int
    val postalCode: String
    val environment: OloPayEnvironment
    val isGooglePay: Boolean
}

@Parcelize
data class PaymentMethod(
    override val id: String,
    override val last4: String,
    override val cardType: CardBrand,
    override val expirationMonth: Int,
    override val expirationYear: Int,
    override val postalCode: String,
    override val environment: OloPayEnvironment,
    override val isGooglePay: Boolean = false,
) : IPaymentMethod
