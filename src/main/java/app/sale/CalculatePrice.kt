/*
 * Immutable price-calculation response: a required result string, an optional error code and
 * message, and a nullable order.
 */
package app.sale

data class CalculatePrice(
    val result: String,
    val errorCode: String?,
    val errorMessage: String?,
    val order: CalculatePriceOrder?
)
