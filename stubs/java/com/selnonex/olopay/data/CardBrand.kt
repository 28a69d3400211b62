// Stand-in for the payment SDK's card brand type (the SDK is not served): the brand is read from
// the card number's leading digits.
package com.selnonex.olopay.data

enum class CardBrand(val description: String) {
    Visa("Visa"),
    MasterCard("Mastercard"),
    AmericanExpress("Amex"),
    Discover("Discover"),
    Unknown("Unknown");

    companion object {
        fun fromNumber(number: String): CardBrand = when {
            number.startsWith("4") -> Visa
            number.startsWith("34") || number.startsWith("37") -> AmericanExpress
            number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> MasterCard
            number.startsWith("6011") || number.startsWith("65") -> Discover
            else -> Unknown
        }
    }
}
