// Stand-in for the payment SDK's currency type (the SDK is not served).
package com.selnonex.olopay.data

enum class CurrencyCode(val code: String, val fractionDigits: Int) {
    USD("USD", 2),
    CAD("CAD", 2);
}
