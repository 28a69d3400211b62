package com.mobile.potbelly.compose.utils.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the typed characters through [mask]: each '#' takes the next character and every other
 * mask character is shown as a separator before it. For example, with "##/##" the input "1225"
 * shows as "12/25" and "123" as "12/3". Characters beyond the mask's slots are not shown.
 */
class BirthdayTextFieldVisualTransformation(private val mask: String) : VisualTransformation {

    private val slots = mask.count { it == MASK_SLOT }

    override fun filter(text: AnnotatedString): TransformedText {
        val input = text.text.take(slots)
        val formatted = StringBuilder()
        var used = 0
        for (maskChar in mask) {
            if (used >= input.length) break
            if (maskChar == MASK_SLOT) {
                formatted.append(input[used])
                used++
            } else {
                formatted.append(maskChar)
            }
        }
        val shownLength = formatted.length
        val offsetMapping = object : OffsetMapping {
            // The position just after the offset-th slot of the mask.
            override fun originalToTransformed(offset: Int): Int {
                if (offset <= 0) return 0
                var seen = 0
                mask.forEachIndexed { index, maskChar ->
                    if (maskChar == MASK_SLOT && ++seen == offset) return minOf(index + 1, shownLength)
                }
                return shownLength
            }

            // The number of slots before the offset.
            override fun transformedToOriginal(offset: Int): Int =
                minOf(mask.take(offset).count { it == MASK_SLOT }, input.length)
        }
        return TransformedText(AnnotatedString(formatted.toString()), offsetMapping)
    }

    private companion object {
        const val MASK_SLOT = '#'
    }
}
