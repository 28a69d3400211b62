/*
 * Describes one selected option of an OrderProduct: optional chain and local ids, a name and a
 * quantity, held as a value with field-by-field equality and hashing.
 */
package app.order

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class OrderProductChoice(
    val chainChoiceId: RestaurantId?,
    val id: RestaurantId?,
    val name: String,
    val quantity: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderProductChoice) {
            return false
        }
        val orderProductChoice = other
        // Either id may be null, and two nulls count as equal, so choices without ids are told
        // apart by name and quantity alone.
        if (this.chainChoiceId != orderProductChoice.chainChoiceId) {
            return false
        }
        if (this.id != orderProductChoice.id) {
            return false
        }
        if (this.name != orderProductChoice.name) {
            return false
        }
        return this.quantity == orderProductChoice.quantity
    }

    override fun hashCode(): Int {
        // Null ids add 0. For example, with both ids null, a name hash of 7 and quantity 2, the
        // result is (0*31+7)*31+2 = 219.
        var result = this.chainChoiceId?.hashCode() ?: 0
        result = result * 31 + (this.id?.hashCode() ?: 0)
        result = result * 31 + this.name.hashCode()
        result = result * 31 + this.quantity.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("OrderProductChoice(chainChoiceId=")
        sb.append(this.chainChoiceId)
        sb.append(", id=")
        sb.append(this.id)
        sb.append(", name=")
        sb.append(this.name)
        sb.append(", quantity=")
        sb.append(this.quantity)
        sb.append(')')
        return sb.toString()
    }
}
