// Stand-in for the payment SDK's card checks (the SDK is not served): number (Luhn), expiry, CVV
// and postal code, each refused with the card error the SDK reports for that field.
package com.selnonex.olopay.internal.data

import com.selnonex.olopay.data.CardBrand
import com.selnonex.olopay.data.CardErrorType
import com.selnonex.olopay.data.CardField
import com.selnonex.olopay.data.IPaymentMethodParams
import java.time.YearMonth

internal object CardValidation {
    private val usZip = Regex("^\\d{5}(-\\d{4})?$")
    private val caPostal = Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")

    fun digits(number: String) = number.filter { it != ' ' && it != '-' }

    fun luhn(number: String): Boolean {
        if (number.isEmpty() || !number.all { it.isDigit() }) return false
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) {
                d *= 2
                if (d > 9) d -= 9
            }
            sum += d
        }
        return sum % 10 == 0
    }

    fun fullYear(year: Int) = if (year in 0..99) 2000 + year else year

    /** The first field that is wrong, with its error, or null when every field passes. */
    fun check(params: IPaymentMethodParams, now: YearMonth = YearMonth.now()): Pair<CardField, CardErrorType>? {
        val number = digits(params.cardNumber)
        val year = fullYear(params.expirationYear)
        val brand = CardBrand.fromNumber(number)
        return when {
            number.length !in 12..19 || !luhn(number) -> CardField.CardNumber to CardErrorType.InvalidNumber
            params.expirationMonth !in 1..12 -> CardField.Expiration to CardErrorType.InvalidExpMonth
            year > now.year + 20 -> CardField.Expiration to CardErrorType.InvalidExpYear
            YearMonth.of(year, params.expirationMonth).isBefore(now) -> CardField.Expiration to CardErrorType.ExpiredCard
            !params.cvv.all { it.isDigit() } ||
                params.cvv.length != (if (brand == CardBrand.AmericanExpress) 4 else 3) ->
                CardField.Cvv to CardErrorType.InvalidCvv
            !usZip.matches(params.postalCode.trim()) && !caPostal.matches(params.postalCode.trim()) ->
                CardField.PostalCode to CardErrorType.InvalidZip
            else -> null
        }
    }
}
