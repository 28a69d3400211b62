package app.checkout2

data class TransferCartResult(
    val basket: Cart2,
    val itemsNotTransferred: List<ProductCountResult>
) {
    /**
     * Same text as the generated data-class toString; a new property must be added here by hand.
     */
    override fun toString(): String = "TransferCartResult(basket=${basket}, itemsNotTransferred=$itemsNotTransferred)"
}
