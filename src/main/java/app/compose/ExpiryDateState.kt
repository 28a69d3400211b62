/*
 * Holds an expiry date's text and derives from it a validation result, a parsed month (1..12) and
 * year (2000..2100), and an error message. dateResult is computed before dateValues, because
 * dateValues reads it during construction.
 */
package app.compose

internal data class ExpiryDateState(
    val text: String,
    val enabled: Boolean,
    val validating: Boolean,
    val dateConfig: gu.j0_2
) {
    val month: Int?
        get() = dateValues?.let { it[gu.e1_2.j]?.a }?.toIntOrNull()?.takeIf { it in 1..12 }
    val year: Int?
        get() = dateValues?.let { it[gu.e1_2.k]?.a }?.toIntOrNull()?.takeIf { it in 2000..2100 }

    /**
     * The literal placeholder text is never parsed and takes the fixed result q3_2.c.
     */
    val dateResult: gu.p3_2 = if (text == "•• / ••") {
        gu.q3_2.c
    } else {
        dateConfig.j(text)
    }

    val dateValues = if (dateResult.isValid())
        sw.u_2.c(lu.a_2(text, false)) else null

    val errorMessage: ip.b_2?
        get() = dateResult.error?.takeIf {
            dateResult.c(true, validating) && enabled
        }?.let { p8.u_2.c0(it.a, *(it.b ?: emptyArray())) }
}
