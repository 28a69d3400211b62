/*
 * Holds a donation's amount and description as a value with content-based equality.
 */
package app.order

class OrderDonation(
    val amount: Double,
    val description: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderDonation) {
            return false
        }
        val donation = other
        // compareTo treats NaN as equal to itself and 0.0 as different from -0.0, in step with
        // Double.hashCode.
        if (this.amount.compareTo(donation.amount) != 0) {
            return false
        }
        return this.description == donation.description
    }

    override fun hashCode(): Int {
        // With amount 0.0 the amount term is 0, leaving just the description's hash.
        return this.description.hashCode() + this.amount.hashCode() * 31
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OrderDonation(amount=")
        sb.append(this.amount)
        sb.append(", description=")
        sb.append(this.description)
        sb.append(')')
        return sb.toString()
    }
}
