package app.checkout2

data class CartFee(
    val description: String,
    val note: String,
    val amount: Double
) {
    // Hash and string form list the amount first, ahead of the constructor order.
    override fun hashCode(): Int {
        // Still matches the generated equals, which compares these same three fields.
        var result = amount.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + note.hashCode()
    }

    override fun toString(): String =
        "CartFee(amount=$amount, description=$description, note=$note)"
}
