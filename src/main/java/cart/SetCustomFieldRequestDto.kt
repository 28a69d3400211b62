package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Both fields lack defaults, so input must supply each one.
 */
@Serializable(with = SetCustomFieldRequestSerializer::class)
data class SetCustomFieldRequestDto(
    val id: RestaurantId,
    val value: String
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, value: String?) : this(
        id = run { checkFields(seen0, 3, SetCustomFieldRequestSerializer.descriptor); id as RestaurantId },
        value = value as String,
    )
}
