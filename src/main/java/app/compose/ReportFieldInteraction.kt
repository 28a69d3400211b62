/*
 * Declares a data class holding one code string over a.a_2(0).
 */
package app.compose

data class ReportFieldInteraction(
    val code: String,
) : a.a_2(0)
