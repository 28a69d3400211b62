// Stand-in for the payment SDK's Google Pay settings (the SDK is not served).
package com.selnonex.olopay.googlepay

import com.selnonex.olopay.data.CurrencyCode

data class GooglePayConfig(
    val environment: GooglePayEnvironment,
    val merchantName: String,
    val currencyCode: CurrencyCode = CurrencyCode.USD,
    val countryCode: String = "US",
)
