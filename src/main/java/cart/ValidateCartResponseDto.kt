/*
 * Models a cart-validation reply: basket id, tax and per-tax results, fees, donations, totals, a
 * ready time, and two optional parts, contextual pricing and upsell groups, which default to null.
 * Decoding goes through ValidateCartResponseDtoSerializer into the mask-taking constructor. That
 * constructor runs checkFields inside its first argument, so the check happens before any cast.
 * The required mask 4093 has bits 0 and 2 to 11 set: every element except contextualPricing (bit
 * 1) and upsellGroups (bit 12), whose values are kept only when their bit is set. The companion
 * array supplies serializers for the list-typed elements by index.
 */
package cart

import app.billing.dto.TaxResultDto
import serializers.checkFields

import kotlinx.serialization.KSerializer
import kotlin.LazyThreadSafetyMode
import app.billing.dto.ContextualPricingDto

/**
 * Serializable(with = ...) makes ValidateCartResponseDtoSerializer the serializer for this class.
 * Its element indices must therefore follow the constructor's parameter order, which both the mask
 * bits and the companion slots assume.
 */
@kotlinx.serialization.Serializable(with = ValidateCartResponseDtoSerializer::class)
public data class ValidateCartResponseDto public constructor(
    public val basketId: String,
    public val contextualPricing: ContextualPricingDto? = null,
    public val tax: Double,
    public val taxes: List<TaxResultDto>,
    public val customerHandoffCharge: Double,
    public val fees: List<CartFeeDto>,
    public val donations: List<CartDonationDto>,
    public val subtotal: Double,
    public val total: Double,
    public val readyTime: String,
    public val totalFees: Double,
    public val totalDonations: Double,
    public val upsellGroups: List<UpsellGroupDto>? = null,
) {
    /**
     * The constructor the written-out serializer calls: each bit of the mask says whether that
     * element's key was read. A missing required key fails decoding; a missing optional key takes
     * its default.
     */
    internal constructor(seen0: Int, basketId: String?, contextualPricing: ContextualPricingDto?, tax: Double?, taxes: List<TaxResultDto>?, customerHandoffCharge: Double?, fees: List<CartFeeDto>?, donations: List<CartDonationDto>?, subtotal: Double?, total: Double?, readyTime: String?, totalFees: Double?, totalDonations: Double?, upsellGroups: List<UpsellGroupDto>?) : this(
        basketId = run { checkFields(seen0, 4093, ValidateCartResponseDtoSerializer.descriptor); basketId as String },
        contextualPricing = if (seen0 and 2 != 0) contextualPricing else null,
        tax = tax as Double,
        taxes = taxes as List<TaxResultDto>,
        customerHandoffCharge = customerHandoffCharge as Double,
        fees = fees as List<CartFeeDto>,
        donations = donations as List<CartDonationDto>,
        subtotal = subtotal as Double,
        total = total as Double,
        readyTime = readyTime as String,
        totalFees = totalFees as Double,
        totalDonations = totalDonations as Double,
        upsellGroups = if (seen0 and 4096 != 0) upsellGroups else null,
    )

    public companion object {
        // One slot per element, in constructor order. Slots 3, 5, 6 and 12 (taxes, fees, donations
        // and upsellGroups) hold lazy serializers, and the rest are null. PUBLICATION mode lets
        // concurrent first readers each run SerializerFactory, keeping whichever result is
        // published first.
        public val serializers: Array<Lazy<KSerializer<*>>?> =
            arrayOf<Lazy<KSerializer<*>>?>(
                null,
                null,
                null,
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerFactory(29),
                ),
                null,
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerFactory(4),
                ),
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerFactory(5),
                ),
                null,
                null,
                null,
                null,
                null,
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    SerializerFactory(30),
                ),
            )
    }
}
