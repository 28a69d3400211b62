/*
 * Displays all-digit text-field input as a formatted phone number while the stored value stays raw
 * digits. filter keeps only the digits, cuts them to at most ten and formats them. A custom offset
 * mapping then moves the cursor between raw and formatted positions. Text that contains any
 * non-digit is passed through unchanged with the identity mapping. Empty input counts as all
 * digits and comes out empty.
 */
package com.mobile.potbelly.compose.utils.text

import android.text.TextUtils
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class PhoneNumberTextFieldVisualTransformation : VisualTransformation {
    /**
     * For example, "12345" becomes "(123)45" and "1234567" becomes "(123)456-7". The else branch
     * also cuts input to ten digits.
     */
    private fun format(digits: String): String =
        when (digits.length) {
            0 -> ""
            in 1..3 -> "(" + digits
            in 4..6 -> "(" + digits.substring(0, 3) + ")" + digits.substring(3)
            in 7..10 -> "(" + digits.substring(0, 3) + ")" + digits.substring(3, 6) + "-" + digits.substring(6)
            else -> "(" + digits.substring(0, 3) + ")" + digits.substring(3, 6) + "-" + digits.substring(6, 10)
        }

    private fun formatPhoneNumber(number: String): String {
        val mNumbers = StringBuilder()
        for (element in number) {
            if (Character.isDigit(element)) {
                mNumbers.append(element)
            }
        }
        val tempNumber = mNumbers.toString()
        // Only the first ten digits are kept, so "12345678901" is shown as "(123)456-7890".
        return if (tempNumber.length > 10) {
            format(tempNumber.substring(0, 10))
        } else {
            format(tempNumber)
        }
    }

    // Override the filter method
    override fun filter(text: AnnotatedString): TransformedText {
        // get the phone number string from the text
        val tempText = text.text
        return if (TextUtils.isDigitsOnly(tempText)) {
            // Format the digits as a phone number
            val phoneNumberText = formatPhoneNumber(tempText)

            // Pair the formatted text with the phone number offset mapping
            val newText =
                AnnotatedString(
                    phoneNumberText,
                )
            TransformedText(newText, phoneNumberOffsetTranslator)
        } else {
            // Else return untransformed text
            TransformedText(text, OffsetMapping.Identity)
        }
    }

    // Maps cursor offsets between the raw digits and the formatted phone number
    private val phoneNumberOffsetTranslator =
        object : OffsetMapping {
            // Each range adds the characters inserted before that position: "(" after 0, ")" after
            // 3 and "-" after 6. For example, raw offset 5 in "12345" maps to 7, the end of
            // "(123)45". Offsets past ten digits are clamped to 13, the length of a full ten-digit
            // number.
            override fun originalToTransformed(offset: Int) =
                when {
                    offset <= 0 -> offset
                    offset <= 3 -> offset + 1
                    offset <= 6 -> offset + 2
                    offset <= 10 -> offset + 3
                    else -> 13
                }

            // Reverses the mapping above: transformed offset 7 in "(123)45" maps back to 5.
            // Offsets beyond 13 are clamped to 10.
            override fun transformedToOriginal(offset: Int) =
                when {
                    offset <= 0 -> offset
                    offset <= 4 -> offset - 1
                    offset <= 8 -> offset - 2
                    offset <= 13 -> offset - 3
                    else -> 10
                }
        }
}
