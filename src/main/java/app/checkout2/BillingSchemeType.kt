package app.checkout2

/** The kind of a billing scheme, as the ordering API names it in the scheme's "type"; [value] is the API's text. */
enum class BillingSchemeType(val value: String) {
    CREDIT_CARD("creditcard"),
    GIFT_CARD("giftcard"),
    EXTERNAL("external");

    companion object {
        /** The kind the API's text names (case ignored), or null for any other text. */
        fun fromValue(value: String?): BillingSchemeType? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
