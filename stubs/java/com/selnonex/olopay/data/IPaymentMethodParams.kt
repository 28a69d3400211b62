// Stand-in for the payment SDK's payment-method parameters (the SDK is not served): the card
// fields as the entry form collected them.
package com.selnonex.olopay.data

interface IPaymentMethodParams {
    val cardNumber: String
    val expirationMonth: Int
    val expirationYear: Int
    val cvv: String
    val postalCode: String
}

data class PaymentMethodParams(
    override val cardNumber: String,
    override val expirationMonth: Int,
    override val expirationYear: Int,
    override val cvv: String,
    override val postalCode: String,
) : IPaymentMethodParams {
    override fun toString() = "PaymentMethodParams(last4=${cardNumber.takeLast(4)})"
}
