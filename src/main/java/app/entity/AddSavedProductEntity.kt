/*
 * Carries the details of one saved product to add, namely a product id, recipient, instructions,
 * an optional quantity and a list of choices, as a fixed value compared field by field. equals and
 * hashCode read the same five fields in the same order, so any two equal instances also hash alike
 * and act as one key in hash-based maps and sets.
 */
package app.entity

class AddSavedProductEntity(
    val chainProductId: String,
    val recipient: String,
    val specialInstructions: String,
    val quantity: Int?,
    val choices: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddSavedProductEntity) return false
        if (chainProductId != other.chainProductId) return false
        if (recipient != other.recipient) return false
        if (specialInstructions != other.specialInstructions) return false
        // quantity may be null; two null quantities compare equal.
        if (quantity != other.quantity) return false
        // Lists compare element by element in order, so the same choices in a different order make
        // two entities unequal.
        if (choices != other.choices) return false
        return true
    }

    override fun hashCode(): Int {
        var result = chainProductId.hashCode()
        result = 31*result + recipient.hashCode()
        result = 31*result + specialInstructions.hashCode()
        // Same as in equals: a null quantity is allowed and hashes to 0.
        result = 31*result + (quantity?.hashCode() ?: 0)
        result = 31*result + choices.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("AddSavedProductEntity(chainProductId=").append(chainProductId)
            append(", recipient=").append(recipient)
            append(", specialInstructions=").append(specialInstructions)
            append(", quantity=").append(quantity)
            append(", choices=").append(choices)
            append(')')
        }
    }
}
