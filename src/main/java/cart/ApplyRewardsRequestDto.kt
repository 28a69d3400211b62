/*
 * Request body for applying rewards: a membership id as a big decimal plus a list of string
 * references, encoded by ApplyRewardsRequestDtoSerializer.
 */
package cart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = ApplyRewardsRequestDtoSerializer::class)
data class ApplyRewardsRequestDto(
    val membershipId: RestaurantId,
    val references: List<String>
) {
    /**
     * Entry 0 covers membershipId and entry 1 covers references, so reordering the properties
     * means reordering this table too.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { ListSerializer(String.serializer()) },
        )
    }
}
