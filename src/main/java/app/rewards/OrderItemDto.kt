/*
 * One order line (item number, code, quantity), serialized by OrderItemDtoSerializer.
 */
package app.rewards

import kotlinx.serialization.Serializable

@Serializable(with = OrderItemDtoSerializer::class)
data class OrderItemDto(
    val itemNumber: Int,
    val code: String,
    val quantity: Int
) {
    /**
     * Builds a single-unit line numbered 1 from a code alone.
     */
    constructor(code: String) : this(
        itemNumber = 1,
        code = code,
        quantity = 1
    )
}
