/*
 * Has the same shape as CalculatePrice, but its order is non-null and required.
 */
package app.sale

data class ExecuteSale (
    val result: String,
    val errorCode: String?,
    val errorMessage: String?,
    val order: CalculatePriceOrder
)
