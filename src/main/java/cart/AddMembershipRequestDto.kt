package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * None of the five properties has a default, so every key must be present to decode.
 */
@Serializable(with = AddMembershipRequestDtoSerializer::class)
data class AddMembershipRequestDto(
    val authToken: String,
    val schemeId: RestaurantId,
    val membershipNumber: String,
    val checkBalance: Boolean,
    val checkRewards: Boolean
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, authToken: String?, schemeId: RestaurantId?, membershipNumber: String?, checkBalance: Boolean?, checkRewards: Boolean?) : this(
        authToken = run { checkFields(seen0, 31, AddMembershipRequestDtoSerializer.descriptor); authToken as String },
        schemeId = schemeId as RestaurantId,
        membershipNumber = membershipNumber as String,
        checkBalance = checkBalance as Boolean,
        checkRewards = checkRewards as Boolean,
    )
}
