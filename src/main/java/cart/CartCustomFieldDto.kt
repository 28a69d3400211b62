package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Only id and label must be present when decoding; the rest default to null.
 */
@Serializable(with = CartCustomFieldDtoSerializer::class)
data class CartCustomFieldDto(
    val id: RestaurantId,
    val label: String,
    val qualificationCriteria: String? = null,
    val value: String? = null,
    val isRequired: Boolean? = null,
    val validationRegex: String? = null,
    val scope: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, id: RestaurantId?, label: String?, qualificationCriteria: String?, value: String?, isRequired: Boolean?, validationRegex: String?, scope: String?) : this(
        id = run { checkFields(seen0, 3, CartCustomFieldDtoSerializer.descriptor); id as RestaurantId },
        label = label as String,
        qualificationCriteria = if (seen0 and 4 != 0) qualificationCriteria else null,
        value = if (seen0 and 8 != 0) value else null,
        isRequired = if (seen0 and 16 != 0) isRequired else null,
        validationRegex = if (seen0 and 32 != 0) validationRegex else null,
        scope = if (seen0 and 64 != 0) scope else null,
    )
}
