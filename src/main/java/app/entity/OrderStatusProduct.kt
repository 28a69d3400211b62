/*
 * Describes one ordered product line with its quantity, total cost as a Double, and an untyped
 * list of choices.
 */
package app.entity

data class OrderStatusProduct(
    val id: String,
    val chainProductId: String,
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val specialInstructions: String,
    val customPassThroughData: String,
    val choices: List<Any>
)
