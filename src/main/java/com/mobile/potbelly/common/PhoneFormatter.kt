package com.mobile.potbelly.common

/**
 * US phone numbers: strip keeps the digits ("(555) 123-4567" gives "5551234567"), format groups
 * up to ten digits as "(555) 123-4567" while they are typed.
 */
object PhoneFormatter {

    fun strip(text: String?): String = text.orEmpty().filter { it.isDigit() }

    fun format(text: String?): String {
        val digits = strip(text).take(10)
        return when {
            digits.isEmpty() -> ""
            digits.length <= 3 -> "($digits"
            digits.length <= 6 -> "(${digits.substring(0, 3)}) ${digits.substring(3)}"
            else -> "(${digits.substring(0, 3)}) ${digits.substring(3, 6)}-${digits.substring(6)}"
        }
    }
}
