// Stand-in for the payment SDK's card field type (the SDK is not served).
package com.selnonex.olopay.data

enum class CardField(val description: String) {
    CardNumber("card number"),
    Expiration("expiration"),
    Cvv("cvv"),
    PostalCode("postal code");
}
