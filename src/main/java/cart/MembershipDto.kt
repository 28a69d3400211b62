/*
 * Holds a membership: its id as the BigDecimal alias RestaurantId, a description, a number, a
 * loyalty balance and a list of upsell groups as rewards. It also keeps lazily read element
 * serializers for its custom serializer.
 */
package cart

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

@Serializable(with = MembershipDtoSerializer::class)
data class MembershipDto(
    val id: RestaurantId,
    val description: String,
    val membershipNumber: String,
    val loyaltyBalance: LoyaltyBalanceDto,
    val rewards: List<UpsellGroupDto>,
) {
    /**
     * Index 3 wraps LoyaltyBalanceDto's serializer, and index 4 serializes the whole rewards list
     * built from UpsellGroupDto's serializer.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { LoyaltyBalanceDto.serializer() },
            lazyElement { ListSerializer(UpsellGroupDto.serializer()) },
        )
    }


}
