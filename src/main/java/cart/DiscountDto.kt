package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * amount must be present, while description defaults to null when absent.
 */
@Serializable(with = DiscountSerializer::class)
data class DiscountDto(
    val description: String? = null,
    val amount: Double
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, description: String?, amount: Double?) : this(
        description = run { checkFields(seen0, 2, DiscountSerializer.descriptor); if (seen0 and 1 != 0) description else null },
        amount = amount as Double,
    )
}
