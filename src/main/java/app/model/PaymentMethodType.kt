/*
 * Names a payment method by code and label, with an optional point wallet.
 */
package app.model

data class PaymentMethodType(
	val code: String,
	val label: String,
	val pointWalletCode: Int?
)
