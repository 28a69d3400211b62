/*
 * Describes one chosen option by ids and name, with its quantity as an Int.
 */
package app.entity

data class OrderStatusProductChoice(
    val id: String,
    val chainChoiceId: String,
    val name: String,
    val quantity: Int
)
