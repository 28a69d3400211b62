package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * authToken defaults to null, so a request without that key still decodes.
 */
@Serializable(with = CreateCartRequestDtoSerializer::class)
data class CreateCartRequestDto(
    val vendorId: RestaurantId,
    val authToken: String? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, vendorId: RestaurantId?, authToken: String?) : this(
        vendorId = run { checkFields(seen0, 1, CreateCartRequestDtoSerializer.descriptor); vendorId as RestaurantId },
        authToken = if (seen0 and 2 != 0) authToken else null,
    )
}
