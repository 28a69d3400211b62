/*
 * Holds one delivery's id, status, driver details and service name as an immutable value, with
 * field-by-field equality, a matching hash and a readable toString. RestaurantId is an alias for
 * the bignum BigDecimal type, so id equality follows that library's equals.
 */
package app.order

import order.DeliveryMode

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

class Delivery(
    val id: RestaurantId,
    val status: DeliveryMode?,
    val driverName: String,
    val driverPhoneNumber: String,
    val deliveryService: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Delivery) {
            return false
        }
        val delivery = other
        if (this.id != delivery.id) {
            return false
        }
        // status is compared by reference rather than with equals; two null statuses match.
        if (this.status !== delivery.status) {
            return false
        }
        if (this.driverName != delivery.driverName) {
            return false
        }
        if (this.driverPhoneNumber != delivery.driverPhoneNumber) {
            return false
        }
        return this.deliveryService == delivery.deliveryService
    }

    override fun hashCode(): Int {
        var result = this.id.hashCode()
        // A null status adds 0, so it is still mixed into the 31-based hash like the other fields.
        result = result * 31 + (this.status?.hashCode() ?: 0)
        result = result * 31 + this.driverName.hashCode()
        result = result * 31 + this.driverPhoneNumber.hashCode()
        result = result * 31 + this.deliveryService.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("Delivery(id=")
        sb.append(this.id)
        sb.append(", status=")
        sb.append(this.status)
        sb.append(", driverName=")
        sb.append(this.driverName)
        sb.append(", driverPhoneNumber=")
        sb.append(this.driverPhoneNumber)
        sb.append(", deliveryService=")
        sb.append(this.deliveryService)
        sb.append(')')
        return sb.toString()
    }
}
