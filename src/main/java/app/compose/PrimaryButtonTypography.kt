/*
 * Holds the primary button's font family and packed font size, and prints the size through
 * FontSizeFormatter rather than as a raw Long.
 */
package app.compose

import text.FontFamilyRef
import unit.FontSizeFormatter

data class PrimaryButtonTypography(val fontFamily: FontFamilyRef?, val fontSize: Long) {
    override fun toString(): String =
        "PrimaryButtonTypography(fontFamily=$fontFamily, fontSize=${FontSizeFormatter.format(fontSize)})"
}
