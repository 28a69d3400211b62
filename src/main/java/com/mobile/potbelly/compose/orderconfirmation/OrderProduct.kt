/*
 * Holds one ordered item's id, name, quantity, total cost and chosen options, and compares items
 * by all five fields, with a hash code built from the same fields so equal items hash alike.
 */
package com.mobile.potbelly.compose.orderconfirmation

data class OrderProduct(
    val id: String,
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val choices: List<OrderChoice>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderProduct) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (quantity != other.quantity) return false
        // compareTo rather than == treats NaN as equal to NaN and 0.0 as unequal to -0.0, which
        // agrees with Double.hashCode used below.
        if (totalCost.compareTo(other.totalCost) != 0) return false
        if (choices != other.choices) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + quantity
        result = 31 * result + totalCost.hashCode()
        result = 31 * result + choices.hashCode()
        return result
    }

}
