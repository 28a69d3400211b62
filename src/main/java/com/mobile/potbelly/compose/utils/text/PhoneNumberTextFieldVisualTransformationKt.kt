/*
 * Runs the phone transformation and returns only the displayed text; input with any non-digit
 * comes back unchanged.
 */
package com.mobile.potbelly.compose.utils.text

import androidx.compose.ui.text.AnnotatedString

fun String.formatAsPhoneNumber(): String {
    return PhoneNumberTextFieldVisualTransformation().filter(AnnotatedString(this)).text.text
}
