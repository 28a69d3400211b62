/*
 * Holds one vendor record: an id kept as a BigDecimal under the RestaurantId alias, names, a
 * street address, a distance, four service flags and a list of rewards. Every property except
 * extRef has no default, so decoding needs its key. The companion array offers per-element
 * serializers by index, and each one is built only when its Lazy is first read.
 */
package data.model.user

import cart.LoyaltyRewardDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import serializers.BigDecimalSerializer

import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId
import kotlinx.serialization.Serializable

/**
 * The mask constructor checks against 2015, which is binary 11111011111. That value has every bit
 * from 0 to 10 set except bit 5 (32), the optional extRef.
 */
@Serializable(with = LoyaltyVendorDtoSerializer::class)
data class LoyaltyVendorDto(
    val id: RestaurantId,
    val name: String,
    val storeName: String,
    val streetAddress: String,
    val distance: Double,
    val extRef: String? = null,
    val supportsOnlineOrdering: Boolean,
    val canDeliver: Boolean,
    val canPickup: Boolean,
    val supportsCurbside: Boolean,
    val rewards: List<LoyaltyRewardDto>,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, name: String?, storeName: String?, streetAddress: String?, distance: Double?, extRef: String?, supportsOnlineOrdering: Boolean?, canDeliver: Boolean?, canPickup: Boolean?, supportsCurbside: Boolean?, rewards: List<LoyaltyRewardDto>?) : this(
        id = run { checkFields(seen0, 2015, LoyaltyVendorDtoSerializer.descriptor); id as RestaurantId },
        name = name as String,
        storeName = storeName as String,
        streetAddress = streetAddress as String,
        distance = distance as Double,
        extRef = if (seen0 and 32 != 0) extRef else null,
        supportsOnlineOrdering = supportsOnlineOrdering as Boolean,
        canDeliver = canDeliver as Boolean,
        canPickup = canPickup as Boolean,
        supportsCurbside = supportsCurbside as Boolean,
        rewards = rewards as List<LoyaltyRewardDto>,
    )

    /**
     * Slots follow the constructor's parameter order, from 0 (id) to 10 (rewards), and slot 5 is
     * the nullable extRef. A new property needs its serializer inserted at the matching index.
     * Because the slots are lazy, LoyaltyRewardDto.serializer() runs only when slot 10 is first
     * read.
     */
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { BigDecimalSerializer },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { String.serializer() },
            lazyElement { Double.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { Boolean.serializer() },
            lazyElement { ListSerializer(LoyaltyRewardDto.serializer()) },
        )
    }
}
