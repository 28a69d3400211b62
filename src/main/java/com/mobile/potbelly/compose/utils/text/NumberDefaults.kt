/*
 * Birthday input constants: a mask with four # slots split by a slash, and that slot count.
 */
package com.mobile.potbelly.compose.utils.text

object NumberDefaults {

    const val BIRTHDAY_MASK = "##/##"
    const val BIRTHDAY_LENGTH = 4
}
