/*
 * Helpers for removing spaces and dashes, capitalising, spacing and abbreviating strings.
 */
package com.mobile.potbelly.compose.utils.text

import java.util.Locale

fun String.removeSpaceAndDash(): String {
    return this.replace(" ", "").replace("-", "")
}

fun String.capitalizeFirstLetter(): String {
    return replaceFirstChar {
        it.uppercase(Locale.ROOT)
    }
}

/**
 * Does nothing for null, empty or whitespace-only strings.
 */
fun String?.ifNotEmpty(function: (String) -> Unit) {
    if (this.isNullOrBlank()) return
    else function(this)
}

const val LIGHT = "Light"
const val REGULAR = "Regular"
const val REGULAR_ABBREVIATION = "Reg"
const val EXTRA = "Extra"

/**
 * Char 160 is the no-break space, so text wraps only at other break points. Null becomes an empty
 * string.
 */
fun String?.useNonBreakingSpace(): String {
    return (this ?: "").replace(
        oldChar = ' ',
        newChar = 160.toChar()
    )
}

/**
 * The checks run in order, so "Extra Light" returns "Light". The match ignores case, but the
 * result has fixed casing. Text with no match keeps at most five characters, so "Double" becomes
 * "Doubl".
 */
fun String.getProductOptionsAbbreviation(): String {
    return if (this.contains(LIGHT, ignoreCase = true)) {
        LIGHT
    } else if (this.contains(REGULAR, ignoreCase = true)) {
        REGULAR_ABBREVIATION
    } else if (this.contains(EXTRA, ignoreCase = true)) {
        EXTRA
    } else {
        if (this.length >= 5) {
            this.substring(0, 5)
        } else {
            this
        }
    }
}
