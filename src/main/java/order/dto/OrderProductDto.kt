/*
 * Declares one product line of a placed order and ties it to the written-out
 * OrderProductDtoSerializer through the annotation. The companion's table holds one lazily built
 * serializer per constructor property, in declaration order, and that serializer reads the table
 * by index. RestaurantId is an alias of the big-number BigDecimal, which BigDecimalSerializer
 * reads and writes.
 */
package order.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer
import serializers.lazyElement
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * One product line of a placed order. id, specialInstructions and customPassthroughData may be
 * absent; the other keys are required.
 */
@Serializable(with = OrderProductDtoSerializer::class)
data class OrderProductDto(
    val id: RestaurantId? = null,
    val chainProductId: RestaurantId?,
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val specialInstructions: String? = null,
    val customPassthroughData: String? = null,
    val choices: List<OrderChoiceDto>,
) {
    /**
     * The table has eight entries for eight properties: 0 and 1 are id and chainProductId, and 7
     * is the choices list. If a property is added, removed or moved without the same change here,
     * every later index shifts.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer() },
            lazyElement { Int.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { ListSerializer(OrderChoiceDto.serializer()) },
        )
    }
}
