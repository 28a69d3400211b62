package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * shortDescription is the only property with a default. A payload missing any other key fails to
 * decode.
 */
@Serializable(with = UpsellItemDtoSerializer::class)
data class UpsellItemDto(
    val id: RestaurantId,
    val name: String,
    val cost: String,
    val shortDescription: String? = null,
    val minQuantity: Int,
    val maxQuantity: Int
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, name: String?, cost: String?, shortDescription: String?, minQuantity: Int?, maxQuantity: Int?) : this(
        id = run { checkFields(seen0, 55, UpsellItemDtoSerializer.descriptor); id as RestaurantId },
        name = name as String,
        cost = cost as String,
        shortDescription = if (seen0 and 8 != 0) shortDescription else null,
        minQuantity = minQuantity as Int,
        maxQuantity = maxQuantity as Int,
    )
}
