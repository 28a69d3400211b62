/*
 * Pairs an Order2 with a success flag and a message as an immutable result value; equality and
 * hashing cover all three fields.
 */
package app.order

class ManualFireOrderStatus(
    val message: String,
    val order: Order2,
    val success: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManualFireOrderStatus) {
            return false
        }
        val manualFireOrderStatus = other
        // The cheap Boolean check runs first, so the deep Order2 comparison at the end is reached
        // only when the flag and the message already match.
        if (this.success != manualFireOrderStatus.success) {
            return false
        }
        if (this.message != manualFireOrderStatus.message) {
            return false
        }
        return this.order == manualFireOrderStatus.order
    }

    override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hash starts from one of
        // those two values.
        var result = this.success.hashCode()
        result = result * 31 + this.message.hashCode()
        result = result * 31 + this.order.hashCode()
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ManualFireOrderStatus(success=")
        sb.append(this.success)
        sb.append(", message=")
        sb.append(this.message)
        sb.append(", order=")
        sb.append(this.order)
        sb.append(')')
        return sb.toString()
    }
}
