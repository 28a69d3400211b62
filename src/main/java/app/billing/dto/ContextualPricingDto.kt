package app.billing.dto

import com.mobile.potbelly.compose.orderconfirmation.ContextualPricing
import kotlinx.serialization.Serializable
import serializers.checkFields

/**
 * Whether a price was validated by the restaurant's point of sale and whether it is syndicated.
 * Both keys are required.
 */
@Serializable(with = ContextualPricingDtoSerializer::class)
data class ContextualPricingDto(
    val isPosValidated: Boolean,
    val isSyndicated: Boolean,
) {
    /** The constructor the written-out serializer calls; both bits of [seen0] must be set. */
    internal constructor(seen0: Int, isPosValidated: Boolean, isSyndicated: Boolean) : this(
        run { checkFields(seen0, 3, ContextualPricingDtoSerializer.descriptor); isPosValidated },
        isSyndicated,
    )

    /** The pricing flags as the app's domain holds them. */
    fun toContextualPricing(): ContextualPricing = ContextualPricing(isPosValidated, isSyndicated)
}
