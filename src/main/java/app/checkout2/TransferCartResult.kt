/*
 * Returns the cart after a transfer, together with the product DTOs that could not be moved into
 * it.
 */
package app.checkout2

import cart.CartProductDto

data class TransferCartResult(
    val basket: Cart2,
    val itemsNotTransferred: List<CartProductDto>
) {
    override fun toString(): String = "TransferCartResult(basket=${basket}, itemsNotTransferred=$itemsNotTransferred)"
}
