/*
 * One priced sale line. quantity is a Double, so it can hold fractional amounts, and the last four
 * fields are nullable.
 */
package app.sale

data class SaleItem(
    val code: String,
    val itemNumber: Int,
    val label: String,
    val price: Double,
    val quantity: Double,
    val thumbnailImageUrl: String?,
    val discount: String?,
    val recipientMessage: String?,
    val deliveryUrl: String?
)
