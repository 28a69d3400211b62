/*
 * Describes one ordered product: optional bignum ids and name, a quantity, an optional total cost,
 * free-text passthrough data and instructions, and its chosen options. equals, hashCode and
 * toString include every property, including the mutable source that can be set after
 * construction.
 */
package app.order

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class OrderProduct(
    val id: RestaurantId?,
    val chainProductId: RestaurantId?,
    val name: String?,
    val quantity: Int,
    val totalCost: Double?,
    val customPassthroughData: String,
    val specialInstructions: String,
    val choices: List<OrderProductChoice>
) {
    /**
     * Starts null and may be set later. Because equals and hashCode read it, changing it while the
     * product sits in a hash-based set, or serves as a map key, changes its hash and can hide it
     * from lookups.
     */
    var source: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderProduct) {
            return false
        }
        val orderProduct = other
        // totalCost is compared with boxed Double.equals, so NaN matches NaN and 0.0 differs from
        // -0.0. Two null costs match, but a null cost and a non-null one do not. choices must
        // match element by element in order.
        return this.id == orderProduct.id && this.chainProductId == orderProduct.chainProductId && this.name == orderProduct.name && this.quantity == orderProduct.quantity && (this.totalCost?.equals(orderProduct.totalCost) ?: (orderProduct.totalCost == null)) && this.customPassthroughData == orderProduct.customPassthroughData && this.specialInstructions == orderProduct.specialInstructions && this.choices == orderProduct.choices && this.source == orderProduct.source
    }

    override fun hashCode(): Int {
        var result = this.id?.hashCode() ?: 0
        result = result * 31 + (this.chainProductId?.hashCode() ?: 0)
        result = result * 31 + (this.name?.hashCode() ?: 0)
        result = result * 31 + this.quantity.hashCode()
        result = result * 31 + (this.totalCost?.hashCode() ?: 0)
        result = result * 31 + this.customPassthroughData.hashCode()
        result = result * 31 + this.specialInstructions.hashCode()
        result = result * 31 + this.choices.hashCode()
        result = result * 31 + (this.source?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("OrderProduct(id=")
        sb.append(this.id)
        sb.append(", chainProductId=")
        sb.append(this.chainProductId)
        sb.append(", name=")
        sb.append(this.name)
        sb.append(", quantity=")
        sb.append(this.quantity)
        sb.append(", totalCost=")
        sb.append(this.totalCost)
        sb.append(", customPassthroughData=")
        sb.append(this.customPassthroughData)
        sb.append(", specialInstructions=")
        sb.append(this.specialInstructions)
        sb.append(", choices=")
        sb.append(this.choices)
        sb.append(", source=")
        sb.append(this.source)
        sb.append(')')
        return sb.toString()
    }
}
