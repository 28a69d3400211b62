/*
 * Holds a fee's amount and description as a value object, with the same equality and hashing rules
 * as OrderDonation.
 */
package app.order

class OrderFee(
    val amount: Double,
    val description: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderFee) {
            return false
        }
        val fee = other
        // The amount is checked first with compareTo, so descriptions are compared only when the
        // amounts match.
        if (this.amount.compareTo(fee.amount) != 0) {
            return false
        }
        return this.description == fee.description
    }

    override fun hashCode(): Int {
        // The description's hash plus 31 times the amount's hash, with Int overflow wrapping.
        return this.description.hashCode() + this.amount.hashCode() * 31
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OrderFee(amount=")
        sb.append(this.amount)
        sb.append(", description=")
        sb.append(this.description)
        sb.append(')')
        return sb.toString()
    }
}
