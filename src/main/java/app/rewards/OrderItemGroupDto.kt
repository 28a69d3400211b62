/*
 * Serializable group of order items for one recipient, numbered by groupNumber and serialized by
 * OrderItemGroupDtoSerializer.
 */
package app.rewards

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = OrderItemGroupDtoSerializer::class)
data class OrderItemGroupDto(
    val groupNumber: Int,
    val recipient: RecipientDto,
    val orderItems: List<OrderItemDto>
) {
    /**
     * Defaults groupNumber to 1.
     */
    constructor(
        recipient: RecipientDto,
        orderItems: List<OrderItemDto>
    ) : this(
        groupNumber = 1,
        recipient = recipient,
        orderItems = orderItems
    )

    /**
     * Index 2 builds the list serializer on first access; PUBLICATION mode allows concurrent first
     * initializations but keeps a single result.
     */
    internal companion object {
        // Element serializers by index; only the order item list needs one created lazily
        internal val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderItemDto.serializer()) }
        )
    }
}
