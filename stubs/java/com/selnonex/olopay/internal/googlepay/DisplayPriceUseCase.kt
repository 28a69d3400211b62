// Stand-in for the payment SDK's price formatter (the SDK is not served): an amount in the
// currency's smallest unit written as a decimal string, as Google Pay expects.
package com.selnonex.olopay.internal.googlepay

import com.selnonex.olopay.data.CurrencyCode
import java.math.BigDecimal

internal class DisplayPriceUseCase(private val currencyCode: CurrencyCode) {
    operator fun invoke(price: Int): String =
        BigDecimal.valueOf(price.toLong(), currencyCode.fractionDigits).toPlainString()
}
