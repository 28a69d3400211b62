package cart

import serializers.checkFields

import kotlinx.serialization.Serializable

/**
 * Both ids are required strings, and decoding fails if either key is missing.
 */
@Serializable(with = AddRecentOrderToBasketDtoSerializer::class)
data class AddRecentOrderToBasketDto(
    val orderId: String,
    val vendorId: String,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, orderId: String?, vendorId: String?) : this(
        orderId = run { checkFields(seen0, 3, AddRecentOrderToBasketDtoSerializer.descriptor); orderId as String },
        vendorId = vendorId as String,
    )
}
