package cart

import serializers.checkFields

import kotlinx.serialization.Serializable
import com.ionspin.kotlin.bignum.decimal.BigDecimal as RestaurantId

/**
 * Neither property has a default, so decoding fails unless both keys are present.
 */
@Serializable(with = CreateFaveOrderCartRequestDtoSerializer::class)
data class CreateFaveOrderCartRequestDto constructor(val faveId: RestaurantId, val ignoreUnavailableProducts: Boolean) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, faveId: RestaurantId?, ignoreUnavailableProducts: Boolean?) : this(
        faveId = run { checkFields(seen0, 3, CreateFaveOrderCartRequestDtoSerializer.descriptor); faveId as RestaurantId },
        ignoreUnavailableProducts = ignoreUnavailableProducts as Boolean,
    )
}
