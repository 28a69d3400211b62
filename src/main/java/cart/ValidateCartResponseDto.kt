package cart

import kotlinx.serialization.KSerializer
import kotlin.LazyThreadSafetyMode
import app.billing.dto.ContextualPricingDto

/**
 * contextualPricing and upsellGroups default to null and may be absent from input. Every other
 * property has no default and must be present.
 */
@kotlinx.serialization.Serializable
public data class ValidateCartResponseDto public constructor(
    public val basketId: String,
    public val contextualPricing: ContextualPricingDto? = null,
    public val tax: Double,
    public val taxes: List<TaxDto>,
    public val customerHandoffCharge: Double,
    public val fees: List<FeeDto>,
    public val donations: List<DonationDto>,
    public val subtotal: Double,
    public val total: Double,
    public val readyTime: String,
    public val totalFees: Double,
    public val totalDonations: Double,
    public val upsellGroups: List<UpsellGroupDto>? = null,
) {
    /**
     * Index i matches constructor parameter i. Entries 3, 5, 6 and 12 (taxes, fees, donations,
     * upsellGroups) are lazy and the rest are null, so adding or moving a parameter means moving
     * these entries too.
     */
    public companion object {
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
                    ProviderFactory(0),
                ),
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    ProviderFactory(1),
                ),
                null,
                null,
                null,
                null,
                null,
                kotlin.lazy(
                    LazyThreadSafetyMode.PUBLICATION,
                    ProviderFactory(2),
                ),
            )
    }
}
