package app.events.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * An item of a cart.
 */
@Serializable(with = CartInnerItemSerializer::class)
data class CartInnerItem(
    /**
     * The id of the product.
     */
    @SerialName(value = "productId")
    val productId: String?,

    /**
     * The quantity of this item.
     */
    @SerialName(value = "quantity")
    val quantity: UInt?,

    /**
     * The price of this item.
     */
    @SerialName(value = "itemPrice")
    val itemPrice: Float?,
) {
    /**
     * Used by [CartInnerItemSerializer]; fails unless all three fields were decoded.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(seen: Int, productId: String?, quantity: UInt?, itemPrice: Float?) :
        this(productId, quantity, itemPrice) {
        // 7 is 0x1 | 0x2 | 0x4, one bit per field. For seen = 5 (quantity missing), 5 and 7 is 5,
        // so the exception reports the missing field using the descriptor. The primary constructor
        // has already run, but nothing is returned.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, CartInnerItemSerializer.descriptor)
        }
    }

    companion object
}
