/*
 * Pairs a tax label with its amount as a double.
 */
package app.billing

data class Tax(val label: String, val tax: Double)
