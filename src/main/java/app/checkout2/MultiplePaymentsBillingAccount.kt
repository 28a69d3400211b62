/*
 * Describes one payment toward an order: its amount and tip portion, card and address details,
 * account and scheme IDs, token and billing field values.
 */
package app.checkout2

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Card, address, account and token fields default to null. billingMethod, saveOnFile,
 * billingSchemeId and billingFields have no default and must always be passed, even as null.
 */
data class MultiplePaymentsBillingAccount(
    val billingMethod: BillingMethod?,
    val amount: Double,
    val tipPortion: Double,
    val cardNumber: String? = null,
    val expiryYear: Int? = null,
    val expiryMonth: Int? = null,
    val cvv: String? = null,
    val streetAddress: String? = null,
    val streetAddress2: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val saveOnFile: Boolean?,
    val billingAccountId: RestaurantId? = null,
    val billingSchemeId: RestaurantId?,
    val billingFields: List<BillingFieldData>?,
    val token: String? = null,
    val cardType: String? = null,
    val cardLastFour: String? = null,
)
