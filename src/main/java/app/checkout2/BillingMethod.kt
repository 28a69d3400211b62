package app.checkout2

/**
 * How a payment is made, with the billing method value the ordering API takes at submission.
 */
enum class BillingMethod(val value: String) {
    CREDIT_CARD_TOKEN("creditcardtoken"),
    BILLING_ACCOUNT("billingaccount"),
    STORED_VALUE("storedvalue"),
    DIGITAL_WALLET("digitalwallet"),
}
